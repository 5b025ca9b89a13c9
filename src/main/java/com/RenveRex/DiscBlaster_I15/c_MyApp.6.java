package com.RenveRex.DiscBlaster_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    // Returns the index of the last free slot in m_Part (10 floats per particle), or -1 if none is free
    public final int p_FreeParticle(){
        int t_fc=-1;
        // The bound is inclusive, so slots 0..m_MostParticles are scanned. Later matches overwrite
        // earlier ones, so the highest free slot wins.
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
            if(m_Part[t_fn*10]==0.0f){
                t_fc=t_fn*10;
            }
        }
        return t_fc;
    }
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        // -3717 marks an argument left at its default, which is then picked at random
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(5.0f,10.0f);
        }
        int t_ff=p_FreeParticle();
        if(((t_ff)>-1)){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            // Angle 0 points up the screen and 90 points right. For example, direction 90 with
            // power 5 gives x speed 5 and y speed about 0.
            m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            // Type 4 does not spin and is drawn facing the way it travels.
            if(t_ftype==4){
                m_Part[t_ff+6]=0.0f;
                m_Part[t_ff+5]=t_fdirection;
            }
            // Slot +7 is both life and alpha. It drops 0.01 per frame, or 0.02 for type 4, and
            // drawing caps it at 1. A start of 1.3 stays fully opaque for about 30 frames.
            m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            m_Part[t_ff+8]=(float)(t_fink);
            // Slot +9 is the image frame for types 1-3, or the number printed for type 99.
            m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
        }
        return 0;
    }
    /**
     * Scale and alpha are saved first and restored before returning, so the caller's draw state is
     * unchanged.
     */
    public final int p_DrawGlow(int t_fi,float t_fx,float t_fy,int t_fframe){
        float t_fsx=m_J_Scale_X;
        float t_fsy=m_J_Scale_Y;
        float t_fsa=m_J_A;
        p_DrawImg(t_fi,t_fx,t_fy,(float)(t_fframe));
        m_J_Scale_X*=1.75f;
        m_J_Scale_Y*=1.75f;
        m_J_A*=0.5f;
        m_J_A=t_fsa;
        m_J_Scale_X=t_fsx;
        m_J_Scale_Y=t_fsy;
        return 0;
    }
    public final int p_PlayTune(String t_fname,int t_floop){
        String tunePath = "sfx/" + t_fname;
        String tuneFile = tunePath + ".ogg";
        if(((m_J_MusicPlaying)!=0)){
            bb_audio.g_StopMusic();
            m_J_MusicPlaying=0;
        }
        // A tune only starts when m_Set[5] is 1 or 3. Otherwise the call just leaves music
        // stopped.
        if(((m_J_MusicPlaying)==0) && ((m_Set[5]==1) || (m_Set[5]==3))) {
            bb_audio.g_PlayMusic(tuneFile,t_floop);
            m_J_MusicPlaying=1;
        }
        return 0;
    }
    public final int p_StopTune(){
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }
    public final int p_Shoot(float t_fx,float t_fy,float t_fang,float t_fspd,int t_fcol,int t_fplr){
        int t_ff=-1;
        // Slots 0..50 inclusive use the first 510 of m_bul's 1000 floats. A slot is free when its
        // owner float is 0, so a bullet thrown with t_fplr 0 does not hold its slot.
        for(int t_fn=0;t_fn<=50;t_fn=t_fn+1){
            if(m_bul[t_fn*10]==0.0f){
                t_ff=t_fn*10;
            }
        }
        if(t_ff>-1){
            m_bul[t_ff]=(float)(t_fplr);
            m_bul[t_ff+1]=t_fx;
            m_bul[t_ff+2]=t_fy;
            m_bul[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fang))*t_fspd;
            m_bul[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fang))*t_fspd;
            m_bul[t_ff+5]=t_fang;
            m_bul[t_ff+7]=(float)(t_fcol);
        }
        return 0;
    }
    public final int p_Ink(int t_fn,int t_fd){
        float t_fr=0.0f;
        float t_fg=0.0f;
        float t_fb=0.0f;
        int t_5=t_fn;
        if(t_5==1){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.1f;
        }else{
            if(t_5==2){
                t_fr=1.0f;
                t_fg=0.5f;
                t_fb=0.1f;
            }else{
                if(t_5==3){
                    t_fr=1.0f;
                    t_fg=1.0f;
                    t_fb=0.1f;
                }else{
                    if(t_5==4){
                        t_fr=0.1f;
                        t_fg=1.0f;
                        t_fb=0.1f;
                    }else{
                        if(t_5==5){
                            t_fr=0.1f;
                            t_fg=1.0f;
                            t_fb=1.0f;
                        }else{
                            if(t_5==6){
                                t_fr=0.1f;
                                t_fg=0.1f;
                                t_fb=1.0f;
                            }else{
                                if(t_5==7){
                                    t_fr=0.5f;
                                    t_fg=0.1f;
                                    t_fb=1.0f;
                                }else{
                                    if(t_5==8){
                                        t_fr=1.0f;
                                        t_fg=0.1f;
                                        t_fb=0.5f;
                                    }else{
                                        if(t_5==9){
                                            t_fr=1.0f;
                                            t_fg=1.0f;
                                            t_fb=1.0f;
                                        }else{
                                            t_fr=0.3f;
                                            t_fg=0.3f;
                                            t_fb=0.3f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // t_fd scales brightness and each channel is clamped to 0..255. Ink 2 with t_fd 1 gives
        // 255, 127.5, 25.5, and with t_fd 2 gives 255, 255, 51.
        t_fr=(float)(t_fd)*t_fr*255.0f;
        t_fg=(float)(t_fd)*t_fg*255.0f;
        t_fb=(float)(t_fd)*t_fb*255.0f;
        if(t_fr<0.0f){
            t_fr=0.0f;
        }
        if(t_fr>255.0f){
            t_fr=255.0f;
        }
        if(t_fg<0.0f){
            t_fg=0.0f;
        }
        if(t_fg>255.0f){
            t_fg=255.0f;
        }
        if(t_fb<0.0f){
            t_fb=0.0f;
        }
        if(t_fb>255.0f){
            t_fb=255.0f;
        }
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        return 0;
    }
    /**
     * 5100 floats make 510 slots of 10. m_MostParticles must stay at 509 or below or the loops run
     * past the end.
     */
    float[] m_Part=new float[5100];
    public final int p_DoParticles(){
        p_ResetDraw();
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
            int t_ID2=t_apart*10;
            if(((m_Part[t_ID2])>0.0f)){
                m_Part[t_ID2+1]+=m_Part[t_ID2+3];
                m_Part[t_ID2+2]+=m_Part[t_ID2+4];
                m_Part[t_ID2+5]+=m_Part[t_ID2+6];
                p_SetRot(m_Part[t_ID2+5]);
                // Type 99 is text and is drawn unrotated.
                if(m_Part[t_ID2]==99.0f){
                    p_SetRot(0.0f);
                }
                // Type 2 falls. It loses 5% of its sideways speed and gains 0.2 downward speed
                // each frame.
                if(m_Part[t_ID2]==2.0f){
                    m_Part[t_ID2+3]*=0.95f;
                    m_Part[t_ID2+4]+=0.2f;
                }
                p_Alpha(m_Part[t_ID2+7]);
                if(m_Part[t_ID2+7]>1.0f){
                    p_Alpha(1.0f);
                }
                p_SetSize(1.0f,-3717.0f);
                m_J_R=255.0f;
                m_J_G=255.0f;
                m_J_B=255.0f;
                p_Ink((int)(m_Part[t_ID2+8]),1);
                if(((m_Part[t_ID2])>0.0f) && m_Part[t_ID2]<4.0f){
                    p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
                }
                if(m_Part[t_ID2]==4.0f){
                    m_Part[t_ID2+3]*=0.96f;
                    m_Part[t_ID2+4]*=0.96f;
                    p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
                    p_SetSize(0.75f,-3717.0f);
                    // The glow frame is the particle's ink index plus 8.
                    p_DrawGlow(1,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,(int)(m_Part[t_ID2+8]+8.0f));
                }
                if(m_Part[t_ID2]==99.0f){
                    String c_str="" + Integer.valueOf((int)(m_Part[t_ID2+9]));
                    p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,c_str,1.0f,1.0f);
                }
                m_Part[t_ID2+7]-=0.01f;
                if(m_Part[t_ID2]==4.0f){
                    m_Part[t_ID2+7]-=0.01f;
                }
                if(m_Part[t_ID2+7]<0.0f){
                    // Setting the type to 0 frees the slot for p_FreeParticle to reuse.
                    m_Part[t_ID2]=0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
    int m_Set[]=new int[25];
    int m_J_MusicPlaying=0;

    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;

    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_J_A = 0.0f;
    float m_scrx=0.0f;
    float m_scry=0.0f;

    int m_MostParticles=250;
    float m_bul[] = new float[1000];
}
