package com.RenveRex.DiscBlaster_I15;

/**
 * Application class; p_Menu draws the main menu and handles its input for one frame. The
 * single-letter fields are shared scratch values that p_Menu reuses for several purposes.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

    int m_GameMode=0;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_GameType=0;
    int m_MenuIn=0;
    int m_n=0;
    int[] m_High=new int[150];
    int m_c=0;
    int m_b=0;
    int m_g=0;
    int m_Orientation=0;
    int m_a=0;
    float m_SpinCycle=.0f;
    int m_mx=0;
    int m_mwx=0;
    int m_my=0;
    int m_mwy=0;
    int m_mdAll=0;
    int m_mdis=0;
    int m_kdis=0;
    int m_CreditsOn=0;
    int m_OptionsOn=0;
    int m_BadgesOn=0;
    float m_braim=.0f;
    float m_bgaim=.0f;
    float m_bbaim=.0f;
    float m_br=.0f;
    float m_bg=.0f;
    float m_bb=.0f;
    float m_J_Scale_Y=.0f;
    float m_BarWide=.0f;
    int m_t=0;
    int m_s=0;
    int m_l=0;
    int m_m=0;
    int m_MenuSelect=0;
    float m_CogSpin=.0f;
    float m_MenuPush=.0f;
    float m_MenuScrollAim=.0f;
    float m_MenuAccel=.0f;
    float m_MenuScroll=.0f;
    int m_MenuOrientation=0;
    int m_y=0;
    int m_x=0;
    int m_j=0;
    int m_k=0;
    int m_d=0;
    int m_MenuFocus=0;
    int m_PrimaryController=0;
    int m_KeyPadMouse=0;
    int m_OptionsSelect=0;

    /**
     * Always returns 0. The results are left in fields such as m_GameMode, m_GameType, m_OptionsOn
     * and m_CreditsOn.
     */
    public final int p_Menu(){
        this.m_braim=.0f;
        this.m_bgaim=.0f;
        this.m_bbaim=80.0f;
        // Each channel moves 1/32 of the remaining gap per frame. For example, blue goes from 0 to
        // 2.5 on the first frame toward the aim of 80.
        this.m_br+=(this.m_braim-this.m_br)/32.0f;
        this.m_bg+=(this.m_bgaim-this.m_bg)/32.0f;
        this.m_bb+=(this.m_bbaim-this.m_bb)/32.0f;
        p_CLS2D(this.m_br,this.m_bg,this.m_bb,1.0f);
        if(this.m_MenuIn<0){
            // Adding 0.25 and then truncating toward zero steps a negative slide-in value up by
            // exactly 1 per frame (-3 becomes -2, and -1 becomes 0) until it reaches 0.
            this.m_MenuIn=(int)(((float)(this.m_MenuIn)+0.25f));
        }
        // This is the lowest selectable index. Entry 0 is only in the list on Ouya, where it is 0;
        // elsewhere it is 1.
        int t_MenuExit=1;
        if(bb_.g_isOuya==1){
            t_MenuExit=0;
        }
        this.m_BarWide=140.0f;
        if(this.m_kdis==0 && this.m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
            bb_std_lang.error("");
        }
        if(this.m_kdis==0 && this.m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
            this.m_GameMode=4;
            this.m_kdis=1;
            this.m_mdis=1;
        }
        p_ResetDraw();
        p_Alpha(0.3f);
        p_SetSize(3.0f,-3717.0f);
        p_SetRot(this.m_SpinCycle*2.0f);
        p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f+((float)(this.m_MenuIn)*16.0f),3.0f);
        p_SetSize(2.0f,-3717.0f);
        p_Alpha(0.4f);
        p_SetRot(-(this.m_SpinCycle*3.0f));
        p_DrawImg(99,bb_.g_jscrw*0.4f+((float)(this.m_MenuIn)*20.0f),bb_.g_jscrh*0.4f,2.0f);
        p_SetSize(2.0f,-3717.0f);
        p_Alpha(0.5f);
        p_SetRot(this.m_SpinCycle*2.5f);
        p_DrawImg(99,bb_.g_jscrw*0.6f,bb_.g_jscrh*0.6f-((float)(this.m_MenuIn)*24.0f),1.0f);
        p_SetRot(0.0f);
        p_Alpha(1.0f);
        p_SetSize(1.0f,-3717.0f);
        p_DrawImg(98,bb_.g_jscrw*0.4f,bb_.g_jscrh*0.2f+((float)(this.m_MenuIn)*12.0f),0.0f);
        p_SetCol(0.0f,0.0f,0.0f,0.4f);
        p_Rect(bb_.g_jscrw-this.m_BarWide-((float)(this.m_MenuIn)*4.0f),0.0f,this.m_BarWide,bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f,255.0f,255.0f,0.75f);
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,200.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        // Each game type owns 10 consecutive m_High slots starting at (type-1)*10. Its "last"
        // scores sit 30 slots further on (see below). Type 2 uses slots 10-19 and 40-49.
        this.m_g=(this.m_GameType-1)*10;
        if(this.m_GameType>0){
            this.m_t=(int)((float)(this.m_imgd[this.m_J_Font*3+1])*this.m_J_Scale_Y);
            this.m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
            // Gives the number of score rows that fit in the lower half, clamped to 1..10. With
            // jscrh=480 and a 20px line, (480-90-240)/20 gives 7. m_t must be nonzero, because
            // integer division by 0 throws.
            this.m_l=(int)(Math.floor((float)(this.m_s/this.m_t)));
            if(this.m_l<1){
                this.m_l=1;
            }
            if(this.m_l>10){
                this.m_l=10;
            }
            String t_ftxto="Top "+String.valueOf(this.m_l);
            if(this.m_l==1){
                t_ftxto="Highscore";
            }
            this.m_m=0;
            while(this.m_m<=this.m_l-1){
                t_ftxto=t_ftxto+"\\n"+p_rstr(this.m_High[this.m_g+this.m_m],11," ");
                this.m_m+=1;
            }
            if(this.m_CreditsOn==0 && this.m_BadgesOn==0 && this.m_OptionsOn==0 && this.m_MenuSelect<4){
                p_Text(20.0f+(bb_.g_jscrw-this.m_BarWide-((float)(this.m_MenuIn)*4.0f)),60.0f,t_ftxto,0.0f,0.0f);
            }
            p_SetCol(200.0f,255.0f,100.0f,1.0f);
            p_SetSize(1.5f,-3717.0f);
            this.m_g=this.m_g+30;
            t_ftxto="Last "+String.valueOf(this.m_l);
            if(this.m_l==1){
                t_ftxto="Last";
            }
            this.m_m=0;
            while(this.m_m<=this.m_l-1){
                t_ftxto=t_ftxto+"\\n"+p_rstr(this.m_High[this.m_g+this.m_m],11," ");
                this.m_m+=1;
            }
            if(this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0 && this.m_MenuSelect<4){
                p_Text(20.0f+(bb_.g_jscrw-this.m_BarWide-((float)(this.m_MenuIn)*4.0f)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
            }
        }
        // Keeps the selection within t_MenuExit..4.
        if(this.m_MenuSelect<t_MenuExit || this.m_MenuSelect>4){
            this.m_MenuSelect=t_MenuExit;
        }
        if(this.m_MenuSelect==4){
            this.m_CogSpin+=0.5f;
        }
        // m_g is reused here as the spacing between menu items in pixels.
        this.m_g=88;
        if(this.m_MenuSelect<4 && this.m_MenuSelect>t_MenuExit){
            this.m_GameType=this.m_MenuSelect;
        }
        if(this.m_mdAll==0){
            this.m_MenuPush=0.0f;
        }
        this.m_MenuScrollAim+=this.m_MenuAccel;
        // The scroll eases 1/8 of the way toward its aim each frame.
        this.m_MenuScroll-=(this.m_MenuScroll-this.m_MenuScrollAim)/8.0f;
        if(this.m_MenuAccel!=0.0f){
            // Fling speed decays fivefold per frame and is zeroed under 3. For example, 100 goes
            // to 20, then 4, then 0.8, which becomes 0.
            this.m_MenuAccel*=0.2f;
        }
        if(bb_math.g_Abs2(this.m_MenuAccel)<3.0f){
            this.m_MenuAccel=0.0f;
        }
        // 1 lays the items out vertically and 0 horizontally.
        this.m_MenuOrientation=1-this.m_Orientation;
        // When entry 0 is shown, the list starts one spacing earlier, so entry 1 keeps the same
        // anchor position.
        this.m_y=(int)(bb_.g_jscrh*0.6f+(this.m_MenuScroll-(float)(this.m_g*(1-t_MenuExit))));
        this.m_x=(int)((bb_.g_jscrw-this.m_BarWide)/2.0f);
        this.m_j=this.m_x;
        this.m_k=(int)(bb_.g_jscrh*0.6f);
        if(this.m_MenuOrientation==0){
            this.m_y=(int)(bb_.g_jscrh-96.0f);
            this.m_x=(int)((bb_.g_jscrw-this.m_BarWide)*0.5f+(this.m_MenuScroll-(float)(this.m_g*(1-t_MenuExit))));
            this.m_j=(int)((bb_.g_jscrw-this.m_BarWide)*0.5f);
            this.m_k=this.m_y;
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        // m_b allows only one play button per frame. m_c and m_d track the item nearest the anchor
        // (m_j, m_k); items 1024px or more away are never picked.
        this.m_b=0;
        this.m_c=-1;
        this.m_d=1024;
        if(this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_n=t_MenuExit;
            while(this.m_n<=4){
                if(this.m_MenuOrientation==1){
                    if(this.m_n==t_MenuExit){
                        // When the first item drifts past 75% of the screen, the aim is pushed
                        // back and that item is selected. This bounds scrolling at that end, and
                        // the checks for item 4 bound the other end.
                        if(this.m_y>bb_.g_jscrh*0.75f){
                            this.m_MenuScrollAim-=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                    if(this.m_n==4){
                        if(this.m_y<bb_.g_jscrh*0.45f){
                            this.m_MenuScrollAim+=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                }
                if(this.m_MenuOrientation==0){
                    if(this.m_n==t_MenuExit){
                        if(this.m_x>(bb_.g_jscrw-this.m_BarWide)*0.75f){
                            this.m_MenuScrollAim-=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                    if(this.m_n==4){
                        if(this.m_x<bb_.g_jscrw*0.25f){
                            this.m_MenuScrollAim+=8.0f;
                            this.m_MenuSelect=this.m_n;
                        }
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(this.m_n==this.m_MenuSelect){
                    p_SetSize(1.75f,-3717.0f);
                }
                p_SetRot(0.0f);
                // Distance from the anchor sets opacity: 1 at the anchor, falling to 0.5 at 240px
                // and beyond. At 120px, 120/480 = 0.25, giving an alpha of 0.75.
                float t_falpha=(float)(Math.sqrt((float)((this.m_x-this.m_j)*(this.m_x-this.m_j)+(this.m_y-this.m_k)*(this.m_y-this.m_k))));
                if(t_falpha<(float)(this.m_d)){
                    this.m_d=(int)(t_falpha);
                    this.m_c=this.m_n;
                }
                t_falpha=t_falpha/480.0f;
                if(t_falpha<0.0f){
                    t_falpha=0.0f;
                }
                if(t_falpha>0.5f){
                    t_falpha=0.5f;
                }
                t_falpha=1.0f-t_falpha;
                p_Alpha(t_falpha);
                if(this.m_MenuSelect==this.m_n){
                    p_Alpha(1.0f);
                }
                // Buttons use frame n-1. The options entry (4) instead uses frame 10 over two
                // counter-rotating layers.
                this.m_s=this.m_n-1;
                if(this.m_n==4){
                    p_SetRot(0.0f-this.m_CogSpin*0.66f);
                    p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),8.0f);
                    p_SetRot(this.m_CogSpin*0.33f);
                    p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),9.0f);
                    this.m_s=10;
                    p_SetRot(this.m_CogSpin);
                }
                if(this.m_n>0){
                    this.m_a=p_Button(95,(float)(this.m_x),(float)(this.m_y),this.m_s);
                }
                if(this.m_n==0){
                    this.m_a=p_Button(97,(float)(this.m_x),(float)(this.m_y),1);
                }
                // Tapping an unselected item selects it and scrolls it to the anchor. An aim of
                // -(n-1)*m_g centres item n whether or not entry 0 is shown.
                if(this.m_a!=0 && this.m_mdis==0 && this.m_kdis==0 && this.m_MenuSelect!=this.m_n){
                    this.m_MenuSelect=this.m_n;
                    this.m_MenuScrollAim=0-(this.m_n-1)*this.m_g;
                    this.m_MenuAccel=0.0f;
                    this.m_MenuPush=0.0f;
                    this.m_MenuFocus=this.m_n;
                    this.m_mdis=1;
                    this.m_kdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
                // Only the selected game item gets the extra play button. Its press is added to
                // m_a, so pressing it counts as pressing the item itself.
                if(this.m_MenuSelect==this.m_n && this.m_n<4 && this.m_b==0){
                    this.m_b+=1;
                    p_SetSize(3.0f,2.5f);
                    p_SetCol(100.0f,255.0f,100.0f,0.3f);
                    this.m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-((float)(this.m_MenuIn)*4.0f),3);
                    p_SetSize(1.0f,-3717.0f);
                    p_SetCol(255.0f,255.0f,255.0f,1.0f);
                }
                // A press on the item that is already selected activates it.
                if(this.m_a!=0 && this.m_mdis==0 && this.m_kdis==0 && this.m_MenuSelect==this.m_n){
                    if(this.m_MenuSelect<4){
                        this.m_GameType=this.m_MenuSelect;
                        this.m_GameMode=11;
                        this.m_mdis=1;
                        this.m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        this.m_PrimaryController=0;
                        this.m_KeyPadMouse=2;
                    }
                    if(this.m_MenuSelect==4){
                        this.m_mdis=1;
                        this.m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        this.m_OptionsOn=1;
                        this.m_OptionsSelect=0;
                    }
                    if(this.m_MenuSelect==0){
                        bb_std_lang.error("");
                    }
                }
                if(this.m_MenuOrientation==1){
                    this.m_y=this.m_y+this.m_g;
                }
                if(this.m_MenuOrientation==0){
                    this.m_x=this.m_x+this.m_g;
                }
                this.m_n+=1;
            }
            if(this.m_c> -1 && this.m_c!=this.m_MenuSelect && this.m_MenuFocus==0){
                this.m_MenuSelect=this.m_c;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
            if(bb_math.g_Abs2(this.m_MenuScroll-this.m_MenuScrollAim)<32.0f && this.m_MenuFocus>0){
                this.m_MenuFocus=0;
            }
        }
        // Setting kdis stops the other key handlers below from acting in this same frame.
        if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && this.m_MenuSelect>t_MenuExit && this.m_kdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_kdis=1;
            this.m_MenuSelect-=1;
            this.m_MenuFocus=this.m_MenuSelect;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_MenuScrollAim=0-(this.m_MenuSelect-1)*this.m_g;
            this.m_MenuAccel=0.0f;
            this.m_MenuPush=0.0f;
        }
        if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && this.m_MenuSelect<4 && this.m_kdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_kdis=1;
            this.m_MenuSelect+=1;
            this.m_MenuFocus=this.m_MenuSelect;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_MenuScrollAim=0-(this.m_MenuSelect-1)*this.m_g;
            this.m_MenuAccel=0.0f;
            this.m_MenuPush=0.0f;
        }
        // && binds tighter than ||, so the isOuya==0 test applies only to key 13.
        if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && this.m_kdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            if(this.m_MenuSelect==0){
                bb_std_lang.error("");
            }
            if(this.m_MenuSelect<4 && this.m_MenuSelect>0){
                this.m_GameType=this.m_MenuSelect;
                this.m_GameMode=11;
                this.m_mdis=1;
                this.m_kdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                this.m_PrimaryController=0;
                this.m_KeyPadMouse=0;
                if(bb_.g_isOuya==1){
                    this.m_KeyPadMouse=1;
                }
                // Controllers are checked from 3 down to -1, and each match overwrites the
                // previous one. The lowest-numbered controller holding the key therefore wins, and
                // a match on -1 overrides all the others.
                if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || (p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
                    this.m_PrimaryController=3;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || (p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
                    this.m_PrimaryController=2;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || (p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
                    this.m_PrimaryController=1;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || (p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
                    this.m_PrimaryController=0;
                    this.m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || (p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
                    this.m_PrimaryController=0;
                    this.m_KeyPadMouse=0;
                }
            }
            if(this.m_MenuSelect==4){
                this.m_mdis=1;
                this.m_kdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                this.m_OptionsOn=1;
                this.m_OptionsSelect=0;
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f,-3717.0f);
        if(this.m_kdis==0 && p_PlayKeyAll(15,1)!=0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_kdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_CreditsOn=1;
        }
        p_SetSize(0.35f,-3717.0f);
        // The credits button slides with m_MenuIn like the rest of the menu.
        if(p_Button(93,bb_.g_jscrw-70.0f,((float)(this.m_MenuIn)*4.0f)+32,0)!=0 && this.m_mdis==0 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0){
            this.m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            this.m_CreditsOn=1;
        }
        // Dragging sets the push to 1.5x the pointer offset, so a 10px drag gives 15. Beyond ±2 it
        // feeds the fling and sets mdis to 2. That value still passes the mdis!=1 test, so the
        // drag continues on later frames.
        if(this.m_mdis!=1 && this.m_CreditsOn==0 && this.m_OptionsOn==0 && this.m_BadgesOn==0 && this.m_mdAll>0){
            if(this.m_MenuOrientation==1){
                this.m_MenuPush=(float)(this.m_my-this.m_mwy)*1.5f;
            }
            if(this.m_MenuOrientation==0){
                this.m_MenuPush=(float)(this.m_mx-this.m_mwx)*1.5f;
            }
            if(this.m_MenuPush< -2.0f || this.m_MenuPush>2.0f){
                this.m_MenuAccel+=this.m_MenuPush;
                this.m_mdis=2;
            }
        }
        return 0;
    }

    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }

    public final int p_GC_Badges(){
        return 0;
    }
}
