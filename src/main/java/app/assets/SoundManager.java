package app.assets;

import j0.i_2;
import k0.a_2;
import k0.b_2;
import p0.g_2;

/**
 * Every field is static with no initializer, so each one stays null until something assigns it.
 */
public class SoundManager {
    public static g_2 sprite_A;
    public static g_2 sprite_A1;
    public static g_2 sprite_A2;
    public static g_2 sprite_A3;
    public static g_2 sprite_A0;
    /**
     * The sound fields use the imported k0.b_2. The font fields further down are p0.b_2, a
     * different type with the same simple name.
     */
    public static b_2 sound_A4;

    public static g_2 sprite_B;
    public static g_2 sprite_B0;
    public static g_2 sprite_B1;
    public static g_2 sprite_B2;
    public static g_2 sprite_B3;
    public static b_2 sound_B4;

    public static g_2 sprite_C;
    public static g_2 sprite_C0;
    public static g_2 sprite_C1;
    public static g_2 sprite_C2;
    public static g_2 sprite_C3;
    public static b_2 sound_C4;

    public static g_2 sprite_D;
    public static g_2 sprite_D0;
    public static g_2 sprite_D1;
    public static g_2 sprite_D2;
    public static g_2 sprite_D3;
    public static b_2 sound_D4;

    public static g_2 sprite_E;
    public static g_2 sprite_E0;
    public static g_2 sprite_E1;
    public static g_2 sprite_E2;
    public static g_2 sprite_E3;
    public static b_2 sound_E4;

    public static g_2 sprite_F;
    public static g_2 sprite_F0;
    public static g_2 sprite_F1;
    public static g_2 sprite_F2;
    public static g_2 sprite_F3;
    public static b_2 sound_F4;

    public static g_2 sprite_G;
    public static g_2 sprite_G0;
    public static g_2 sprite_G1;
    public static g_2 sprite_G2;
    public static g_2 sprite_G3;
    public static b_2 sound_G4;

    public static g_2 sprite_H;
    public static g_2 sprite_H0;
    public static g_2 sprite_H1;
    public static g_2 sprite_H2;
    public static g_2 sprite_H3;
    public static b_2 sound_H4;

    public static g_2 sprite_I;
    public static g_2 sprite_I0;
    public static g_2 sprite_I1;
    public static g_2 sprite_I2;
    public static g_2 sprite_I3;
    public static b_2 sound_I4;

    public static g_2 sprite_J;
    public static g_2 sprite_J0;
    public static g_2 sprite_J1;
    public static g_2 sprite_J2;
    public static g_2 sprite_J3;
    public static b_2 sound_J4;

    public static g_2 sprite_K;
    public static g_2 sprite_K0;
    public static g_2 sprite_K1;
    public static g_2 sprite_K2;
    public static g_2 sprite_K3;
    /**
     * p0.b_2 is the type TextRenderer takes as a font. drawTextMusic uses font_K4 and
     * drawTextSound uses font_L4.
     */
    public static p0.b_2 font_K4;

    public static g_2 sprite_L;
    public static g_2 sprite_L0;
    public static g_2 sprite_L1;
    public static g_2 sprite_L2;
    public static g_2 sprite_L3;
    public static p0.b_2 font_L4;

    public static g_2 sprite_M;
    public static g_2 sprite_M0;
    public static g_2 sprite_M1;
    public static g_2 sprite_M2;
    public static g_2 sprite_M3;
    public static p0.b_2 font_M4;

    public static g_2 sprite_N;
    public static g_2 sprite_N0;
    public static g_2 sprite_N1;
    public static g_2 sprite_N2;
    public static g_2 sprite_N3;

    public static g_2 sprite_O;
    public static g_2 sprite_O0;
    public static g_2 sprite_O1;
    public static g_2 sprite_O2;
    public static g_2 sprite_O3;

    public static g_2 sprite_P;
    public static g_2 sprite_P0;
    public static g_2 sprite_P1;
    public static g_2 sprite_P2;
    public static g_2 sprite_P3;

    public static g_2 sprite_Q;
    public static g_2 sprite_Q0;
    public static g_2 sprite_Q1;
    public static g_2 sprite_Q2;
    public static g_2 sprite_Q3;

    public static g_2 sprite_R;
    public static g_2 sprite_R0;
    public static g_2 sprite_R1;
    public static g_2 sprite_R2;
    public static g_2 sprite_R3;

    public static g_2 sprite_S;
    public static g_2 sprite_S0;
    public static g_2 sprite_S1;
    public static g_2 sprite_S2;
    public static g_2 sprite_S3;

    public static g_2 sprite_T;
    public static g_2 sprite_T0;
    public static g_2 sprite_T1;
    public static g_2 sprite_T2;
    public static g_2 sprite_T3;

    public static g_2 sprite_U;
    public static g_2 sprite_U0;
    public static g_2 sprite_U1;
    public static g_2 sprite_U2;
    public static g_2 sprite_U3;

    public static g_2 sprite_V;
    public static g_2 sprite_V0;
    public static g_2 sprite_V1;
    public static g_2 sprite_V2;
    public static g_2 sprite_V3;

    public static g_2 sprite_W;
    public static g_2 sprite_W0;
    public static g_2 sprite_W1;
    public static g_2 sprite_W2;
    public static g_2 sprite_W3;

    public static g_2 sprite_X;
    public static g_2 sprite_X0;
    public static g_2 sprite_X1;
    public static g_2 sprite_X2;
    public static g_2 sprite_X3;
    public static b_2 sound_X4;

    public static g_2 sprite_Y;
    public static g_2 sprite_Y0;
    public static g_2 sprite_Y1;
    public static g_2 sprite_Y2;
    public static g_2 sprite_Y3;
    public static b_2 sound_Y4;

    public static g_2 sprite_Z;
    public static g_2 sprite_Z0;
    public static g_2 sprite_Z1;
    public static g_2 sprite_Z2;
    public static g_2 sprite_Z3;
    public static b_2 sound_Z4;

    public static g_2 sprite_a;
    public static g_2 sprite_a0;
    public static g_2 sprite_a1;
    public static g_2 sprite_a2;
    public static g_2 sprite_a3;
    public static g_2 sprite_a4;

    public static g_2 sprite_b;
    public static g_2 sprite_b0;
    public static g_2 sprite_b1;
    public static g_2 sprite_b2;
    public static g_2 sprite_b3;
    public static g_2 sprite_b4;

    public static g_2 sprite_c;
    public static g_2 sprite_c0;
    public static g_2 sprite_c1;
    public static g_2 sprite_c2;
    public static g_2 sprite_c3;
    public static g_2 sprite_c4;

    public static g_2 sprite_d;
    public static g_2 sprite_d0;
    public static g_2 sprite_d1;
    public static g_2 sprite_d2;
    public static g_2 sprite_d3;
    public static g_2 sprite_d4;

    public static g_2 sprite_e;
    public static g_2 sprite_e0;
    public static g_2 sprite_e1;
    public static g_2 sprite_e2;
    public static g_2 sprite_e3;
    public static g_2 sprite_e4;

    public static g_2 sprite_f;
    public static g_2 sprite_f0;
    public static g_2 sprite_f1;
    public static g_2 sprite_f2;
    public static g_2 sprite_f3;
    public static g_2 sprite_f4;

    public static g_2 sprite_g;
    public static g_2 sprite_g0;
    public static g_2 sprite_g1;
    public static g_2 sprite_g2;
    public static g_2 sprite_g3;
    public static g_2 sprite_g4;

    public static g_2 sprite_h;
    public static g_2 sprite_h0;
    public static g_2 sprite_h1;
    public static g_2 sprite_h2;
    public static g_2 sprite_h3;
    public static g_2 sprite_h4;

    public static g_2 sprite_i;
    public static g_2 sprite_i0;
    public static g_2 sprite_i1;
    public static g_2 sprite_i2;
    public static g_2 sprite_i3;
    public static g_2 sprite_i4;

    public static g_2 sprite_j;
    public static g_2 sprite_j0;
    public static g_2 sprite_j1;
    public static g_2 sprite_j2;
    public static g_2 sprite_j3;
    public static g_2 sprite_j4;

    public static g_2 sprite_k;
    public static g_2 sprite_k0;
    public static g_2 sprite_k1;
    public static g_2 sprite_k2;
    public static g_2 sprite_k3;
    public static g_2 sprite_k4;

    public static g_2 sprite_l;
    public static g_2 sprite_l0;
    public static g_2 sprite_l1;
    public static g_2 sprite_l2;
    public static g_2 sprite_l3;
    public static g_2 sprite_l4;

    public static g_2 sprite_m;
    public static g_2 sprite_m0;
    public static g_2 sprite_m1;
    public static g_2 sprite_m2;
    public static g_2 sprite_m3;
    public static g_2 sprite_m4;

    public static g_2 sprite_n;
    public static g_2 sprite_n0;
    public static g_2 sprite_n1;
    public static g_2 sprite_n2;
    public static g_2 sprite_n3;
    public static g_2 sprite_n4;

    public static g_2 sprite_o;
    public static g_2 sprite_o0;
    public static g_2 sprite_o1;
    public static g_2 sprite_o2;
    public static g_2 sprite_o3;
    public static g_2 sprite_o4;

    public static g_2 sprite_p;
    public static g_2 sprite_p0;
    public static g_2 sprite_p1;
    public static g_2 sprite_p2;
    public static g_2 sprite_p3;
    public static g_2 sprite_p4;

    public static g_2 sprite_q;
    public static g_2 sprite_q0;
    public static g_2 sprite_q1;
    public static g_2 sprite_q2;
    public static g_2 sprite_q3;
    public static g_2 sprite_q4;

    public static g_2 sprite_r;
    public static g_2 sprite_r0;
    public static g_2 sprite_r1;
    public static g_2 sprite_r2;
    public static g_2 sprite_r3;
    public static g_2 sprite_r4;

    public static g_2 sprite_s;
    public static g_2 sprite_s0;
    public static g_2 sprite_s1;
    public static g_2 sprite_s2;
    public static g_2 sprite_s3;
    public static g_2 sprite_s4;

    public static g_2 sprite_t;
    public static g_2 sprite_t0;
    public static g_2 sprite_t1;
    public static g_2 sprite_t2;
    public static g_2 sprite_t3;
    public static g_2 sprite_t4;

    public static g_2 sprite_u;
    public static g_2 sprite_u0;
    public static g_2 sprite_u1;
    public static g_2 sprite_u2;
    public static g_2 sprite_u3;
    public static g_2 sprite_u4;

    public static g_2 sprite_v;
    public static g_2 sprite_v0;
    public static g_2 sprite_v1;
    public static g_2 sprite_v2;
    public static g_2 sprite_v3;
    public static g_2 sprite_v4;

    public static g_2 sprite_w;
    public static g_2 sprite_w0;
    public static g_2 sprite_w1;
    public static g_2 sprite_w2;
    public static g_2 sprite_w3;
    public static g_2 sprite_w4;

    public static g_2 sprite_x;
    public static g_2 sprite_x0;
    public static g_2 sprite_x1;
    public static g_2 sprite_x2;
    public static g_2 sprite_x3;
    public static b_2 sound_x4;

    public static g_2 sprite_y;
    public static g_2 sprite_y0;
    public static g_2 sprite_y1;
    public static g_2 sprite_y2;
    public static g_2 sprite_y3;
    public static b_2 sound_y4;

    public static g_2 sprite_z;
    public static g_2 sprite_z0;
    public static g_2 sprite_z1;
    public static g_2 sprite_z2;
    public static g_2 sprite_z3;
    public static b_2 sound_z4;

    /**
     * Stays null until the first playMusic call. After that it is never null while musicTrack is
     * non-null, because it is set before musicTrack and reset to "" rather than null.
     */
    private static String currentMusic;
    private static a_2 musicTrack;

    /**
     * Ignores SaveData.soundMode, so pausing works in every mode. It does nothing when no track
     * exists or when p() is false.
     */
    public static void pauseMusic() {
        if (musicTrack == null) 
        	return;
        
        if(musicTrack.p()){
        	musicTrack.a();;
        }
    }
    /**
     * Only ALL_SOUND and MUSIC start music; any other mode leaves the current track untouched. The
     * early return skips a restart only when p() is true and the filename matches.
     */
    public static void playMusic(String filename){
    	if(SaveData.soundMode == SaveData.SoundMode.ALL_SOUND || SaveData.soundMode == SaveData.SoundMode.MUSIC){
	        if (musicTrack != null && musicTrack.p() && currentMusic.equals(filename)) {
	            //this music is already playing
	            return;
	        }
	
	        if (musicTrack != null) {
	            //stop the existing music
	            stopMusic();
	        }
	        // Set before the new track is created, so the equals check on the next call never
	        // dereferences null.
	        currentMusic = filename;
	        musicTrack = i_2.c.x(i_2.e.a(filename));
	        musicTrack.i(true);
	        // Music always uses the fixed level 0.4f; effects pass 1.0f to n.
	        musicTrack.v(0.4f);
	        musicTrack.s();
    	}
    }
    /**
     * Only ALL_SOUND and SNDFX play effects. The effect must be non-null whenever the mode allows
     * sound.
     */
    public static void playSoundEffect(b_2 effect){
    	if(SaveData.soundMode == SaveData.SoundMode.ALL_SOUND || SaveData.soundMode == SaveData.SoundMode.SNDFX){
    		effect.n(1.0f);
    	}
    }
    /**
     * Checks the mode, unlike pauseMusic, so after switching away from music a paused track stays
     * paused. It calls s() only when p() is false.
     */
    public static void resumeMusic() {
    	if(SaveData.soundMode==SaveData.SoundMode.ALL_SOUND || SaveData.soundMode==SaveData.SoundMode.MUSIC){
	        if (musicTrack == null) return;
	
	        if(!musicTrack.p()){
	            musicTrack.s();
	        }    		    		
    	}
    }
    /**
     * Does nothing unless a track exists and p() is true.
     */
    public static void stopMusic() {
        if (musicTrack == null || !musicTrack.p()) 
        	return;

        musicTrack.stop();
        // An empty string instead of null keeps currentMusic.equals in playMusic free of null
        // checks.
        currentMusic = "";
    }
}
