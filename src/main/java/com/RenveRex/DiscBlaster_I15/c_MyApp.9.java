package com.RenveRex.DiscBlaster_I15;

/**
 * Many short int fields act as shared scratch across the drawing methods, so any method may
 * overwrite what another left in them.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_n, m_r, m_Orientation, m_my, m_mwy, m_md, m_mdAll, m_mdis, m_kdis, m_CreditsOn, m_t, m_m, m_x, m_y, m_d, m_f, m_z;
    boolean m_Badge[] = new boolean[256];
    float m_BadgesScr, m_BadgesAimScr, m_credscrA;
    int m_c, m_w, m_b, m_p, m_CreditsIn, m_fpsra, m_fpsua, m_mx;
    int m_td[] = new int[10], m_tx[] = new int[10], m_ty[] = new int[10], m_credx, m_credy, m_q, m_e;
    int m_credscrB;

    public final int p_CreditBox() {
        // -=- background -=-
        this.p_ResetDraw();
        this.m_credx = 9;
        this.m_credy = 9;
        float t_gw = bb_.g_jscrw / 12.0f;
        float t_gh = bb_.g_jscrh / 12.0f;

        // Both sides take the larger size so cells are square. At 1280x720 a cell is 106.67 px,
        // giving m_credx 12, m_credy 6, t_cx 0 and t_cy 40.
        if (t_gh > t_gw) {
            t_gw = t_gh;
        }
        if (t_gw > t_gh) {
            t_gh = t_gw;
        }
        this.m_credx = (int) ((float) bb_.g_jscrw / t_gw);
        this.m_credy = (int) ((float) bb_.g_jscrh / t_gh);
        float t_cx = (float) bb_.g_jscrw / 2.0f - ((float) this.m_credx * t_gw) * 0.5f;
        float t_cy = (float) bb_.g_jscrh / 2.0f - ((float) this.m_credy * t_gh) * 0.5f;

        // m_p falls to 0 as m_CreditsIn reaches 30. Every slide offset below scales with it, so
        // the box settles in place at 30.
        this.m_p = (30 - this.m_CreditsIn);
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        float t_gz = t_gw;

        if (this.m_CreditsIn < 20) {
            // Below 20 the cells also shrink toward zero size.
            t_gz = t_gw * ((float) this.m_CreditsIn / 20.0f);
        }
        this.m_x = 0;

        // Both loops run to the count inclusive, so there are m_credx+1 columns, and index 0 and
        // the maximum form the border ring.
        while (this.m_x <= this.m_credx) {
            this.m_y = 0;

            while (this.m_y <= this.m_credy) {
                this.m_q = this.m_x - (this.m_credx / 2);

                // Cells at or left of centre shift one further, so no column or row gets a q of 0,
                // and every cell moves while m_p is above 0.
                if (this.m_q < 1) {
                    this.m_q--;
                }
                // The signed square offset makes outer cells fly further. With m_p 10, a q of 3
                // moves 90 px right and a q of -1 moves 10 px left.
                float t_dx = ((float) this.m_x * t_gw + ((float) (this.m_p * this.m_q) * (float) bb_math.g_Abs(this.m_q)) + t_cx);

                t_dx -= t_gz / 2.0f;

                this.m_q = this.m_y - (this.m_credy / 2);

                if (this.m_q < 1) {
                    this.m_q--;
                }
                float t_dy = ((float) this.m_y * t_gh + ((float) (this.m_p * this.m_q) * (float) bb_math.g_Abs(this.m_q)) + t_cy);

                t_dy -= t_gz / 2.0f;
                this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);

                if (this.m_x == 0 || this.m_y == 0 || this.m_x == this.m_credx || this.m_y == this.m_credy) {
                    this.p_SetCol(0.0f, 0.0f, 0.0f, -3717.0f);
                }
                this.p_Rect(t_dx, t_dy, t_gz + 1.0f, t_gz + 1.0f);

                if (this.m_x > 0 && this.m_y > 0 && this.m_x < this.m_credx && this.m_y < this.m_credy) {
                    this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
                    this.m_q = 2;
                    this.m_w = 2;
                    this.m_e = 4;
                    this.m_r = 4;

                    // On the row where image 98 is drawn later, inner panels from x 4 to m_credx-3
                    // start 8 px further left and are 28 px wider, so neighbours overlap into one
                    // band. The cell at m_credx-3 widens only 8 px, so the band ends inside it.
                    if (this.m_y == this.m_credy - 1) {
                        if (this.m_x > 3 && this.m_x < this.m_credx - 2) {
                            this.m_q = -6;
                            this.m_e = -24;
                        }
                        if (this.m_x == this.m_credx - 3) {
                            this.m_e = -4;
                        }
                    }
                    this.p_Rect((float) this.m_q + t_dx, (float) this.m_w + t_dy, t_gz - (float) this.m_e, t_gz - (float) this.m_r);
                }

                if (this.m_x == 0 || this.m_y == 0 || this.m_x == this.m_credx || this.m_y == this.m_credy) {
                    this.p_SetCol(255.0f, 0.0f, 0.0f, -3717.0f);
                    // The border colour ramps by 512/(count-2) per cell and clamps at 255,
                    // reaching full at the middle cell. m_d runs the other way. With m_credx 12,
                    // each cell adds 51.2.
                    this.m_b = (int) ((512.0f / (float) (this.m_credx - 2)) * (float) (this.m_x - 1));

                    if (this.m_b < 0) {
                        this.m_b = 0;
                    }
                    if (this.m_b > 255) {
                        this.m_b = 255;
                    }
                    this.m_d = (int) (512.0f - (512.0f / (float) (this.m_credx - 2)) * (float) (this.m_x - 1));

                    if (this.m_d < 0) {
                        this.m_d = 0;
                    }
                    if (this.m_d > 255) {
                        this.m_d = 255;
                    }
                    this.m_c = (int) ((512.0f / (float) (this.m_credy - 2)) * (float) (this.m_y - 1));

                    if (this.m_c < 0) {
                        this.m_c = 0;
                    }
                    if (this.m_c > 255) {
                        this.m_c = 255;
                    }
                    this.m_e = (int) (512.0f - (512.0f / (float) (this.m_credy - 2)) * (float) (this.m_y - 1));

                    if (this.m_e < 0) {
                        this.m_e = 0;
                    }
                    if (this.m_e > 255) {
                        this.m_e = 255;
                    }
                    this.m_f = (int) ((255.0f / (float) (this.m_credx - 2)) * (float) (this.m_x - 1));

                    if (this.m_f < 0) {
                        this.m_f = 0;
                    }
                    if (this.m_f > 255) {
                        this.m_f = 255;
                    }

                    // Later SetCol calls win, so a corner takes the colour of the last edge test
                    // it matches, in this order.
                    if (this.m_y == 0) {
                        this.p_SetCol((float) this.m_b, (float) this.m_d, 0.0f, -3717.0f);
                    }
                    if (this.m_x == 0) {
                        this.p_SetCol(0.0f, (float) this.m_e, (float) this.m_c, -3717.0f);
                    }
                    if (this.m_x == this.m_credx) {
                        this.p_SetCol((float) this.m_e, 0.0f, (float) this.m_c, -3717.0f);
                    }
                    if (this.m_y == this.m_credy) {
                        this.p_SetCol((float) this.m_f, (float) this.m_f, (float) this.m_f, -3717.0f);
                    }
                    // m_e and m_c now become insets and a corner flag. The colour is already set,
                    // so they must be reused only after it.
                    this.m_q = 8;
                    this.m_w = 8;
                    this.m_e = 16;
                    this.m_r = 16;

                    // Edge cells drop the inset along their length, so neighbouring border cells
                    // join into one solid strip.
                    if (this.m_x == 0 || this.m_x == this.m_credx) {
                        this.m_q = 0;
                        this.m_e = 0;
                    }
                    if (this.m_y == 0 || this.m_y == this.m_credy) {
                        this.m_w = 0;
                        this.m_r = 0;
                    }
                    this.m_c = 1;

                    // The four corners draw no inner rect and keep only the black base square.
                    if ((this.m_x == 0 && this.m_y == 0) || (this.m_x == this.m_credx && this.m_y == 0)) {
                        this.m_c = 0;
                    }
                    if ((this.m_x == 0 && this.m_y == this.m_credy) || (this.m_x == this.m_credx && this.m_y == this.m_credy)) {
                        this.m_c = 0;
                    }
                    if (this.m_c == 1) {
                        this.p_Rect((float) this.m_q + t_dx, (float) this.m_w + t_dy, t_gz - (float) this.m_e, t_gz - (float) this.m_r);
                    }
                }
                this.m_y++;
            }
            this.m_x++;
        }
        this.m_z = this.m_credx;

        if (this.m_Orientation == 0) {
            this.m_z = this.m_credy;
        }
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        this.p_SetSize(1.0f, -3717.0f);

        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_DrawImg(91, (float) bb_.g_jscrw / 2.0f, (float) bb_.g_jscrh / 2.0f - ((float) this.m_p * 24.0f), 0.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);

        this.m_credscrA -= 0.3f;

        if (this.p_PlayKeyAll(8, 1) != 0 || this.p_PlayKeyAll(0, 1) != 0) {
            this.m_credscrA -= 1.5f;
        }

        // Each 16 px of scroll gives back 16 px and advances m_credscrB by one line, so m_credscrA
        // stays within one line height.
        if (this.m_credscrA < -16.0f) {
            this.m_credscrA += 16.0f;
            this.m_credscrB++;
        }
        // m_t is one less than the entry count and is used as a modulus. CreditText needs at least
        // two entries, and the lines cycle over indices 0 to m_t-1.
        this.m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
        this.m_n = -3;

        while (this.m_n <= 4) {
            // Alpha fades with distance from the centre line. A line is fully shown within 12 px
            // and gone beyond 52 px.
            float t_fp = bb_math.g_Abs2(((float) this.m_n * 16.0f + this.m_credscrA) / 40.0f) - 0.3f;

            if (t_fp < 0.0f) {
                t_fp = 0.0f;
            }
            if (t_fp > 1.0f) {
                t_fp = 1.0f;
            }
            this.p_Alpha(1.0f - t_fp);
            // Java % keeps the sign of the left side, so adding m_t maps a negative remainder into
            // range.
            this.m_m = (this.m_n + this.m_credscrB) % this.m_t;

            if (this.m_m < 0) {
                this.m_m = this.m_t + this.m_m;
            }
            float t_fx = ((float) bb_.g_jscrw / 2.0f + 24.0f);
            float t_fy = ((float) bb_.g_jscrh / 2.0f - ((float) this.m_p * 24.0f) + (float) this.m_n * 16.0f);

            this.p_Text(t_fx, this.m_credscrA + t_fy, bb_.g_CreditText[this.m_m], 0.8f, 0.8f);
            this.m_n++;
        }
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_SetSize(0.4f, -3717.0f);

        float t_dy = t_cy + (float) (this.m_credy - 1) * t_gh + (float) (this.m_p * 4);

        this.p_DrawImg(98, (float) bb_.g_jscrw / 2.0f, t_dy, 0.0f);
        this.p_ResetDraw();
        this.p_Alpha((float) this.m_CreditsIn / 30.0f);
        float t_dx = t_cx + (t_gw * 1.5f) - (float) (this.m_p * 6);

        t_dy = t_cy + (t_gh * 1.5f) - (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        // The top-left disc shows device width, height and m_fpsua. The top-right disc shows
        // g_jscrw, g_jscrh and m_fpsra.
        this.p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) (float) Math.floor((double) ((float) bb_app.g_DeviceWidth()))), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy, String.valueOf((int) (float) Math.floor((double) ((float) bb_app.g_DeviceHeight()))), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy + 16.0f, String.valueOf((int) (float) Math.floor((double) ((float) this.m_fpsua))), 0.8f, 0.8f);
        t_dx = t_cx + ((float) (this.m_credx - 1) - 0.5f) * t_gw + (float) (this.m_p * 6);
        t_dy = t_cy + (t_gh * 1.5f) - (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) (float) Math.floor((double) bb_.g_jscrw)), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy, String.valueOf((int) (float) Math.floor((double) bb_.g_jscrh)), 0.8f, 0.8f);
        this.p_Text(t_dx, t_dy + 16.0f, String.valueOf((int) (float) Math.floor((double) ((float) this.m_fpsra))), 0.8f, 0.8f);
        t_dx = t_cx + (t_gw * 1.5f) - (float) (this.m_p * 6);
        t_dy = t_cy + ((float) (this.m_credy - 1) - 0.5f) * t_gh + (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_SetSize(1.0f, -3717.0f);
        this.p_DrawImg(95, t_dx, t_dy, 12.0f);
        t_dx = t_cx + ((float) (this.m_credx - 1) - 0.5f) * t_gw + (float) (this.m_p * 6);
        t_dy = t_cy + ((float) (this.m_credy - 1) - 0.5f) * t_gh + (float) (this.m_p * 3);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz, t_gz);
        this.p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        this.p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        this.p_SetSize(0.3f, -3717.0f);
        this.p_DrawImg(93, t_dx, t_dy, 0.0f);

        // m_mdis stays 1 after closing, so a held press cannot close the box again while it is
        // set. m_kdis does the same for keys.
        if (this.m_mdAll > 0 && this.m_mdis == 0) {
            this.m_mdis = 1;
            this.m_CreditsOn = 0;
            this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }

        if (this.m_kdis == 0 && (this.p_PlayKeyAll(15, 1) != 0 || this.p_PlayKeyAll(10, 1) != 0 || this.p_PlayKeyAll(11, 1) != 0)) {
            this.m_kdis = 1;
            this.m_CreditsOn = 0;
            this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        return 0;
    }

    public final String p_BadgeID(int t_fn) {
        int t_1 = t_fn;

        if (t_1 == 0) {
            return "Test Badge|This is a Test Badge which has no purpose.";
        }
        return "";
    }

    public final String p_BadgeName(int t_fn) {
        // Only ID 0 has a name and detail. Every other ID gives an empty string.
        String[] t_ = bb_std_lang.split(this.p_BadgeID(t_fn), "|");
        return t_[0];
    }

    public final String p_BadgeDetail(int t_fn) {
        String[] t_ = bb_std_lang.split(this.p_BadgeID(t_fn), "|");
        // Index 1 exists only when the ID string holds a "|", which only ID 0 does.
        return t_[1];
    }

    public final int p_BadgesBox() {
        // -=- background -=-
        this.p_ResetDraw();

        this.p_SetCol(255.0f, 125.0f, 0.0f, 0.8f);
        this.p_Rect((float) bb_.g_jscrw * 0.1f, -1.0f, (float) bb_.g_jscrw * 0.8f, (float) bb_.g_jscrh + 2.0f);
        this.p_SetCol(100.0f, 0.0f, 0.0f, 0.8f);
        this.p_Rect((float) bb_.g_jscrw * 0.12f, -1.0f, (float) bb_.g_jscrw * 0.76f, (float) bb_.g_jscrh + 2.0f);
        this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        this.m_y = (int) this.m_BadgesScr;
        // -1 means no badge is picked. The detail panel draws only after a button hit this frame.
        this.m_q = -1;

        if (this.p_PlayKeyAll(8, 1) != 0) {
            this.m_BadgesAimScr -= 16.0f;
        }
        if (this.p_PlayKeyAll(0, 1) != 0) {
            this.m_BadgesAimScr += 16.0f;
        }
        // The aim is capped at 0 so the list cannot scroll above its first row.
        if (this.m_BadgesAimScr > 0.0f) {
            this.m_BadgesAimScr = 0.0f;
        }
        // Drags count only right of the frame strip at 12% of the width, and move the list 1.5
        // times the pointer travel.
        if (this.m_md > 0 && (float) this.m_mx > (float) bb_.g_jscrw * 0.12f) {
            this.m_d = this.m_mwy - this.m_my;
            this.m_BadgesAimScr -= (float) this.m_d * 1.5f;
        }
        // The scroll closes a sixth of the gap each frame and snaps once within 6 px, so it comes
        // to rest.
        this.m_BadgesScr -= (this.m_BadgesScr - this.m_BadgesAimScr) / 6.0f;

        if ((float) bb_math.g_Abs2(this.m_BadgesScr - this.m_BadgesAimScr) < 6.0f) {
            this.m_BadgesScr = this.m_BadgesAimScr;
        }
        this.m_b = 0;

        while (this.m_b <= -1) {
            if (this.m_y > -72 && (float) this.m_y < (float) bb_.g_jscrh + 72.0f) {
                this.p_SetSize(2.0f, -3717.0f);
                this.p_Alpha(0.5f);

                if (this.m_Badge[this.m_b]) {
                    this.p_Alpha(1.0f);
                }
                this.p_Text(0.18f * (float) bb_.g_jscrw, (float) (this.m_y + 16), this.p_BadgeName(this.m_b), 0.0f, 0.0f);

                if (this.m_Badge[this.m_b]) {
                    this.p_SetSize(1.0f, -3717.0f);

                    if (this.p_Button(80, (float) bb_.g_jscrw * 0.8f, (float) (this.m_y + 32), this.m_b) != 0) {
                        this.m_q = this.m_b;
                    }
                }
            }
            this.m_y += 72;
            this.m_b++;
        }

        if (this.m_q > -1) {
            this.p_SetCol(0.0f, 40.0f, 80.0f, 0.7f);
            this.p_Rect(-1.0f, (float) bb_.g_jscrh * 0.5f - 120.0f, (float) bb_.g_jscrw + 2.0f, 320.0f);
            this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            this.p_SetSize(3.0f, -3717.0f);
            this.p_DrawImg(80, (float) bb_.g_jscrw * 0.5f, (float) bb_.g_jscrh * 0.5f, this.m_q);
            this.p_SetSize(1.5f, -3717.0f);
            this.p_Text(0.15f * (float) bb_.g_jscrw, (float) bb_.g_jscrh * 0.5f + 120.0f, this.p_BadgeDetail(this.m_q), 0.0f, 0.0f);
        }
        return 0;
    }

    public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh) {
        // The rectangle is drawn before the test, so it shows whether touched or not.
        this.p_Rect(t_fx, t_fy, t_fw, t_fh);
        int t_fo = 0;

        for (int t_fn = 0; t_fn <= 9; t_fn++) {
            if (this.m_td[t_fn] != 0) {
                // The hit box reaches 6 px before the left and top edges and 12 px past the right
                // and bottom. Any active slot of the ten counts.
                if ((float) this.m_tx[t_fn] > t_fx - 6.0f && (float) this.m_ty[t_fn] > t_fy - 6.0f && (float) this.m_tx[t_fn]
                        < t_fx + t_fw + 12.0f && (float) this.m_ty[t_fn] < t_fy + t_fh + 12.0f) {
                    t_fo = 1;
                }
            }
        }
        return t_fo;
    }
}
