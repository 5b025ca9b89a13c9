package com.RenveRex.DiscBlaster_I15;

// This file shows one section of the c_MyApp class. This section draws the badge list,
// handles per-frame input and updates the on-screen controls. It uses these members,
// declared in other sections of the class:
//   public final int p_FullscreenFlip()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final int p_Menu()
//   public final int p_LoadMenu()
//   public final int p_OuyaQuit()
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_WaitStart(int t_fn)
//   public final int p_Game()
//   public final int p_InGame()
//   public final int p_LoadGame()
//   public final int p_GameOver()
//   public final int p_CreditBox()
//   public final String p_BadgeName(int t_fn)
//   public final int p_BadgesBox()
//   public final int p_OptionBox()
//   public final int p_Loader()
//   public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameMode = 0;
    c_JMPlayer m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
    float m_J_AX_Level = 0.0F;
    float m_J_AY_Level = 0.0F;
    int m_J_Loader = 0;
    int m_Paused = 0;
    int m_n = 0;
    int[] m_BadgeGet = new int[15];
    int[] m_BadgeTick = new int[15];
    int[] m_but = new int[20];
    int[] m_Set = new int[25];
    int m_w = 0;
    int m_b = 0;
    int m_fpsra = 0;
    float m_scaleX = 0.0F;
    float m_scaleY = 0.0F;
    int m_a = 0;
    float m_SpinCycle = 0.0F;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_lmsu = 0;
    int m_fpsu = 0;
    int m_fpsua = 0;
    int m_mx = 0;
    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    int m_mdAll2 = 0;
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_mdel = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;
    int m_x = 0;
    int m_d = 0;
    int m_f = 0;
    int m_EndofGame = 0;
    int m_CreditsIn = 0;
    int m_e = 0;
    int m_OptionsIn = 0;
    int m_DPadX = 0;
    int m_DPadY = 0;
    float m_DPadZ = 0.0F;
    float m_J_AX = 0.0F;
    float m_J_AY = 0.0F;
    float m_J_AXU = 0.0F;
    float m_J_AYU = 0.0F;

    /**
     * Draws up to 13 badge banners stacked up from the bottom edge, 34 pixels apart. A tick of 0
     * means the slot is idle. Each frame the tick rises by one. The banner slides in 16 pixels per
     * tick, so it is fully shown at tick 10 and holds until tick 230. It slides back out by tick
     * 240 and the slot is freed after that.
     */
    public final int p_ShowBadges() {
        p_ResetDraw();
        m_w = 160;
        for (m_b = 0; m_b <= 12; m_b += 1) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
                m_x = -m_w + m_BadgeTick[m_b] * 16;
                if (m_BadgeTick[m_b] > 240 - m_w / 16) {
                    m_x = -m_w + (240 - m_BadgeTick[m_b]) * 16;
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0F, 0.0F, 80.0F, 0.8F);
                p_Rect(m_x, bb_.g_jscrh - (m_b + 1) * 34, 160.0F, 32.0F);
                p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
                p_Text(m_x + 16, 4.0F + (bb_.g_jscrh - (m_b + 1) * 34), p_BadgeName(m_BadgeGet[m_b]), 0.0F, 0.0F);
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5F, -3717.0F);
                    p_DrawImg(80, m_x + (m_w - 16), bb_.g_jscrh - (m_b + 1) * 34 + 16.0F, m_BadgeGet[m_b]);
                    // Restores full size so the half-size icon scale does not carry into later
                    // drawing.
                    p_SetSize(1.0F, -3717.0F);
                }
            }
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        int t_key = 0;
        m_SpinCycle += 0.1f;
        if (bb_.g_isOuya == 0) {
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            m_but[19] = bb_input.g_JoyHit(14, 0) > 0 ? 1 : 0;
        }
        if (bb_input.g_KeyHit(112) != 0) {
            // The toggle relies on the flag being only 0 or 1.
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            m_ScreenshotMode = 1 - m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        if (bb_.g_HasMusicStream == 1) {
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        // Guards against division by zero when two updates land in the same millisecond. For
        // example, 16 ms gives 1000/16 = 62.
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
        }
        // Integer running average weighting the old value 9 to 1. For example, (60*9 + 62) / 10 =
        // 60.
        m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
        m_lmsu = bb_app.g_Millisecs();
        if (bb_.g_HasMusic == 1) {
            m_MusicPlayer.p_JM_Alive_U(m_Paused, m_Set[5] == 1 | m_Set[5] == 3 ? 1 : 0);
        }
        m_mwx = m_mx;
        m_mwy = m_my;
        // Vertical overscan, scaled by the device's aspect ratio
        float t_scaledOverscan = bb_.g_overscan * ((float) bb_app.g_DeviceHeight() / bb_app.g_DeviceWidth());
        // Maps device pixels to virtual-screen pixels by removing overscan and dividing by the
        // scale.
        m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int)((bb_input.g_MouseY() - t_scaledOverscan) / m_scaleY);
        // m_md still holds last frame's button state here because it is only refreshed below. A
        // new press therefore snaps the previous position to the current one, so the first frame
        // of a drag has zero movement.
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        for (m_n = 0; m_n <= 9; m_n += 1) {
            m_td[m_n] = 0;
            m_tx[m_n] = -3717;
            m_ty[m_n] = -3717;
            // Any touch counts as the mouse being down. Untouched slots get a fixed marker rather
            // than keeping stale positions.
            if (bb_input.g_TouchDown(m_n) != 0) {
                m_td[m_n] = 1;
                m_tx[m_n] = (int)((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
                m_ty[m_n] = (int)((bb_input.g_TouchY(m_n) - t_scaledOverscan) / m_scaleY);
                m_mdAll = 1;
            }
        }
        m_md = bb_input.g_MouseDown(0);
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel -= 1;
        }
        // On Ouya, pointer input is ignored entirely.
        if (bb_.g_isOuya == 1) {
            m_md = 0;
            m_mdAll = 0;
            m_mdel = 0;
        }
        // Input stays blocked after a dialog closes until every listed key is released, so the key
        // that closed it does not also act on the menu.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        // Back closes credits and badges only. While options are open, both blocks are re-forced
        // every frame below.
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1) {
            if (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1) {
                m_CreditsOn = 0;
                m_BadgesOn = 0;
                m_kdis = 1;
                m_mdis = 1;
            }
        }
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        if (m_J_Loader == 0) {
            t_key = m_GameMode;
            if (t_key == 1) {
                p_Menu();
            } else if (t_key == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0F, 1.0F, 0.0F);
                // Switching to mode 1 makes the menu load and its sound run only once.
                m_GameMode = 1;
            } else if (t_key == 4) {
                p_OuyaQuit();
            } else if (t_key == 5) {
                p_WaitStart(0);
            } else if (t_key == 10) {
                p_Game();
                p_InGame();
            } else if (t_key == 11) {
                p_LoadGame();
            }
            // Tested after the dispatch so a mode change made during it takes effect this frame.
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            if (m_GameMode == 1 && (m_CreditsOn == 1 || m_CreditsIn > 0)) {
                p_CreditBox();
            }
            if (m_CreditsOn == 0 && m_CreditsIn > 0) {
                m_CreditsIn -= 1;
            }
            // Credits and options slide counters run between 0 and 30, drawing while either open
            // or still sliding out.
            if (m_CreditsOn == 1 && m_CreditsIn < 30) {
                m_CreditsIn += 1;
            }
            if (m_GameMode == 1 && m_BadgesOn == 1) {
                p_BadgesBox();
            }
            if (m_OptionsOn == 1 || m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (m_OptionsOn == 0 && m_OptionsIn > 0) {
                m_OptionsIn -= 1;
            }
            if (m_OptionsOn == 1 && m_OptionsIn < 30) {
                m_OptionsIn += 1;
            }
        }
        // While loading, all mode logic and dialogs are skipped.
        if (m_J_Loader > 0) {
            p_Loader();
        }
        if (bb_.g_iCadeControls == 1) {
            // iCade sends one character on button press and another on release
            do {
                m_a = bb_input.g_GetChar();
                if (m_a > 0) {
                    String t_keyChar = String.valueOf((char)m_a);
                    if (t_keyChar.compareTo("W") == 0 || t_keyChar.compareTo("w") == 0) {
                        m_but[0] = 2;
                    } else if (t_keyChar.compareTo("E") == 0 || t_keyChar.compareTo("e") == 0) {
                        m_but[0] = 0;
                    } else if (t_keyChar.compareTo("X") == 0 || t_keyChar.compareTo("x") == 0) {
                        m_but[8] = 2;
                    } else if (t_keyChar.compareTo("Z") == 0 || t_keyChar.compareTo("z") == 0) {
                        m_but[8] = 0;
                    } else if (t_keyChar.compareTo("A") == 0 || t_keyChar.compareTo("a") == 0) {
                        m_but[3] = 2;
                    } else if (t_keyChar.compareTo("Q") == 0 || t_keyChar.compareTo("q") == 0) {
                        m_but[3] = 0;
                    } else if (t_keyChar.compareTo("D") == 0 || t_keyChar.compareTo("d") == 0) {
                        m_but[5] = 2;
                    } else if (t_keyChar.compareTo("C") == 0 || t_keyChar.compareTo("c") == 0) {
                        m_but[5] = 0;
                    } else if (t_keyChar.compareTo("Y") == 0 || t_keyChar.compareTo("y") == 0) {
                        m_but[13] = 2;
                    } else if (t_keyChar.compareTo("T") == 0 || t_keyChar.compareTo("t") == 0) {
                        m_but[13] = 0;
                    } else if (t_keyChar.compareTo("U") == 0 || t_keyChar.compareTo("u") == 0) {
                        m_but[14] = 2;
                    } else if (t_keyChar.compareTo("F") == 0 || t_keyChar.compareTo("f") == 0) {
                        m_but[14] = 0;
                    } else if (t_keyChar.compareTo("I") == 0 || t_keyChar.compareTo("i") == 0) {
                        m_but[15] = 2;
                    } else if (t_keyChar.compareTo("M") == 0 || t_keyChar.compareTo("m") == 0) {
                        m_but[15] = 0;
                    } else if (t_keyChar.compareTo("O") == 0 || t_keyChar.compareTo("o") == 0) {
                        m_but[16] = 2;
                    } else if (t_keyChar.compareTo("G") == 0 || t_keyChar.compareTo("g") == 0) {
                        m_but[16] = 0;
                    } else if (t_keyChar.compareTo("H") == 0 || t_keyChar.compareTo("h") == 0) {
                        m_but[10] = 2;
                    } else if (t_keyChar.compareTo("R") == 0 || t_keyChar.compareTo("r") == 0) {
                        m_but[10] = 0;
                    } else if (t_keyChar.compareTo("J") == 0 || t_keyChar.compareTo("j") == 0) {
                        m_but[11] = 2;
                    } else if (t_keyChar.compareTo("N") == 0 || t_keyChar.compareTo("n") == 0) {
                        m_but[11] = 0;
                    } else if (t_keyChar.compareTo("K") == 0 || t_keyChar.compareTo("k") == 0) {
                        m_but[12] = 2;
                    } else if (t_keyChar.compareTo("P") == 0 || t_keyChar.compareTo("p") == 0) {
                        m_but[12] = 0;
                    } else if (t_keyChar.compareTo("L") == 0 || t_keyChar.compareTo("l") == 0) {
                        m_but[17] = 2;
                    } else if (t_keyChar.compareTo("V") == 0 || t_keyChar.compareTo("v") == 0) {
                        m_but[17] = 0;
                    }
                }
            } while (m_a != 0);
        }
        // Value 1 is a one-frame tap set by the on-screen buttons and cleared here after the modes
        // have read it. Value 2 is a held state from iCade and stays until its release character.
        // Slot 19 is set fresh every frame and is left alone.
        for (m_n = 0; m_n <= 18; m_n += 1) {
            if (m_but[m_n] == 1) {
                m_but[m_n] = 0;
            }
        }
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            // Keeps the pad centre at least 32 pixels inside the screen. m_Set[11] is measured up
            // from the bottom.
            if (m_Set[10] < 32) {
                m_Set[10] = 32;
            }
            if (m_Set[10] > bb_.g_jscrw - 32.0F) {
                m_Set[10] = (int)(bb_.g_jscrw - 32.0F);
            }
            if (m_Set[11] < 32) {
                m_Set[11] = 32;
            }
            if (m_Set[11] > bb_.g_jscrh - 32.0F) {
                m_Set[11] = (int)(bb_.g_jscrh - 32.0F);
            }
            // Limits the pad scale to 0.8 through 2.5.
            if (m_Set[12] < 8) {
                m_Set[12] = 8;
            }
            if (m_Set[12] > 25) {
                m_Set[12] = 25;
            }
            m_DPadX = m_Set[10];
            m_DPadY = (int)(bb_.g_jscrh - m_Set[11]);
            m_DPadZ = m_Set[12] / 10.0F;
            p_ResetDraw();
            p_SetCol(255.0F, 255.0F, 255.0F, 0.6F);
            p_SetSize(m_DPadZ, -3717.0F);
            if (p_Button(94, m_DPadX - 32.0F * m_DPadZ, m_DPadY, 4) != 0) {
                // While paused, pad presses are ignored so the pad can be repositioned.
                if (m_Paused == 0) {
                    m_but[3] = 1;
                }
            }
            if (p_Button(94, m_DPadX, m_DPadY - 32.0F * m_DPadZ, 1) != 0) {
                if (m_Paused == 0) {
                    m_but[0] = 1;
                }
            }
            if (p_Button(94, m_DPadX, m_DPadY + 32.0F * m_DPadZ, 9) != 0) {
                if (m_Paused == 0) {
                    m_but[8] = 1;
                }
            }
            if (p_Button(94, m_DPadX + 32.0F * m_DPadZ, m_DPadY, 6) != 0) {
                if (m_Paused == 0) {
                    m_but[5] = 1;
                }
            }
            p_DrawImg(94, m_DPadX, m_DPadY, 5.0F);
            if (m_Paused > 0) {
                // While paused the pad can be dragged to a new place and pinched to resize
                p_SetSize(3.0F, -3717.0F);
                if (p_Button0(94, m_DPadX, m_DPadY, 0) != 0) {
                    // The pad only moves under a single finger, so a two-finger pinch does not
                    // also drag it.
                    if (m_td[1] == 0) {
                        m_Set[10] = m_tx[0];
                        m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
                    }
                }
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                // Pinch resize uses only horizontal finger spread. d is always minus the spread in
                // steps of 16 pixels, so spreading the fingers raises m_Set[12]. For example,
                // spreads of 160 then 320 pixels give d of -10 then -20, adding 10 (scale +1.0).
                // m_e makes the first pinch frame only record the baseline in m_f.
                if (m_td[0] != 0 && m_td[1] != 0) {
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d /= 16;
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - (m_d - m_f);
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5F * m_DPadZ, -3717.0F);
            // These buttons mirror the pad position across the screen width.
            if (p_Button(94, bb_.g_jscrw - (m_DPadX - 24.0F * m_DPadZ), m_DPadY - 24.0F * m_DPadZ, 0) != 0) {
                m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - (m_DPadX + 24.0F * m_DPadZ), m_DPadY + 24.0F * m_DPadZ, 0) != 0) {
                m_but[11] = 1;
            }
        }
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5F, -3717.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 0.8F);
            // Tilt is measured relative to the level stored by the calibrate button below.
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            // Moves the smoothed tilt a quarter of the way toward the raw reading each frame, for
            // example 0, 0.25, 0.4375 toward 1. It snaps once within 0.005 so it stops creeping.
            m_J_AXU = m_J_AXU - (m_J_AXU - m_J_AX) / 4.0F;
            m_J_AYU = m_J_AYU - (m_J_AYU - m_J_AY) / 4.0F;
            if (bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005F) {
                m_J_AXU = m_J_AX;
            }
            if (bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005F) {
                m_J_AYU = m_J_AY;
            }
            if (p_Button(97, 24.0F, bb_.g_jscrh - 24.0F, 7) != 0) {
                m_J_AX_Level = bb_input.g_AccelX();
                m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0F, 255.0F, 100.0F, 0.6F);
            p_SetSize(1.0F, -3717.0F);
            // The dot shows smoothed tilt at 20 pixels per unit around the calibrate button.
            p_Oval(24.0F + m_J_AXU * 20.0F, bb_.g_jscrh - 24.0F + m_J_AYU * 20.0F, 4.0F, 4.0F);
        }
        if (bb_.g_iCadeControls == 1) {
            m_J_AXU = m_J_AX = 0.0F;
            m_J_AYU = m_J_AY = 0.0F;
        }
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            // Moves the debug text up when the tilt dial occupies the bottom-left corner.
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0F, 0.5F * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0F, 0.0F);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0F, bb_.g_jscrh - 16.0F, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0F, 0.0F);
            }
        }
        // Drawn last so badge banners sit above everything else.
        p_ShowBadges();
        return 0;
    }
}
