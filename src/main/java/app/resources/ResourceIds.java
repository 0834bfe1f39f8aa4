/*
 * Defines two kinds of read-only data for the app.resources package: small named int values and
 * named int arrays whose elements fall into two bands, one below 17,000,000 and one above
 * 2,130,000,000. No method runs here and no field refers to another, so other code simply reads
 * the fields by name. The scalar fields are constant variables, so the compiler copies their
 * values into each class that reads them. The arrays are built when the class initializes, and
 * every reader shares those same array objects. Many values repeat under different names, and many
 * arrays share elements, so a bare value often matches several fields.
 */
package app.resources;

/**
 * Final and holding only static fields, so it cannot be subclassed and callers reach everything as
 * ResourceIds.NAME. No constructor is declared, so Java supplies the default one.
 */
public final class ResourceIds {
    /**
     * The int fields from here to RES_z7 are ordered by name, not by value; a field's last
     * character groups it with others. Within a group the names often climb by one per letter, for
     * example RES_A0 through RES_T0 run from 18 to 37. Each initializer is a literal, so javac
     * writes the number itself into every class that reads the field. Changing a value here only
     * reaches code that is recompiled against this class.
     */
    public static final int RES_A0 = 18;
    public static final int RES_A1 = 12;
    public static final int RES_A3 = 2;
    public static final int RES_A6 = 3;
    public static final int RES_A7 = 39;
    public static final int RES_B0 = 19;
    public static final int RES_B1 = 13;
    public static final int RES_B3 = 3;
    /**
     * RES_B5 through RES_I5 count from 0 to 7, one per letter. The value 0 is also held by RES_C4,
     * RES_D, RES_H1 and many more. Two names with equal values cannot both label cases in one
     * switch statement, because duplicate constant case labels are a compile error.
     */
    public static final int RES_B5 = 0;
    public static final int RES_B6 = 4;
    public static final int RES_B7 = 40;
    public static final int RES_C0 = 20;
    public static final int RES_C1 = 14;
    public static final int RES_C3 = 4;
    /**
     * RES_C4 through RES_W4 form an unbroken run from 0 to 20. RES_c4 to RES_e4 restart at 0, and
     * so does the run from RES_p4 (0) to RES_z4 (10). The suffix alone therefore does not fix a
     * range.
     */
    public static final int RES_C4 = 0;
    public static final int RES_C5 = 1;
    public static final int RES_C6 = 5;
    public static final int RES_C7 = 41;
    /**
     * RES_D to RES_J hold 0 to 6, RES_N holds 0, and RES_P to RES_Z hold 0 to 10. The lowercase
     * single-letter names restart twice: RES_l to RES_s take 0 to 7, and RES_v and RES_w take 0
     * and 1.
     */
    public static final int RES_D = 0;
    public static final int RES_D0 = 21;
    public static final int RES_D1 = 15;
    public static final int RES_D3 = 5;
    public static final int RES_D4 = 1;
    public static final int RES_D5 = 2;
    public static final int RES_D6 = 6;
    public static final int RES_D7 = 42;
    public static final int RES_E = 1;
    public static final int RES_E0 = 22;
    public static final int RES_E1 = 16;
    public static final int RES_E3 = 6;
    public static final int RES_E4 = 2;
    public static final int RES_E5 = 3;
    public static final int RES_E6 = 7;
    public static final int RES_E7 = 43;
    public static final int RES_F = 2;
    public static final int RES_F0 = 23;
    public static final int RES_F1 = 17;
    public static final int RES_F3 = 7;
    public static final int RES_F4 = 3;
    public static final int RES_F5 = 4;
    public static final int RES_F6 = 8;
    public static final int RES_F7 = 44;
    public static final int RES_G = 3;
    public static final int RES_G0 = 24;
    public static final int RES_G3 = 8;
    public static final int RES_G4 = 4;
    public static final int RES_G5 = 5;
    public static final int RES_G6 = 9;
    public static final int RES_G7 = 45;
    public static final int RES_H = 4;
    public static final int RES_H0 = 25;
    /**
     * RES_H1, RES_V1, RES_Y1, RES_h1, RES_k1 and RES_o1 all equal 0. The longest run ending in 1
     * starts at RES_o1 = 0 and goes through RES_z1 = 11. It then carries on from RES_A1 = 12 to
     * RES_F1 = 17.
     */
    public static final int RES_H1 = 0;
    /**
     * RES_A3 to RES_H3 run from 2 to 9, and RES_a3 to RES_h3 carry on from 9 to 16. So RES_H3 and
     * RES_a3 share 9, and the next name, RES_i3, jumps to 19.
     */
    public static final int RES_H3 = 9;
    public static final int RES_H4 = 5;
    public static final int RES_H5 = 6;
    public static final int RES_H6 = 10;
    public static final int RES_H7 = 46;
    public static final int RES_I = 5;
    public static final int RES_I0 = 26;
    public static final int RES_I1 = 1;
    public static final int RES_I4 = 6;
    public static final int RES_I5 = 7;
    /**
     * RES_A6 to RES_H6 step by one from 3 to 10. Then RES_I6 is 12 and RES_J6 is 14, so 11 and 13
     * are skipped in this run. Elsewhere, RES_Y6 and RES_h6 hold 11, and RES_j6 holds 13.
     */
    public static final int RES_I6 = 12;
    public static final int RES_I7 = 47;
    public static final int RES_J = 6;
    public static final int RES_J0 = 27;
    public static final int RES_J4 = 7;
    public static final int RES_J6 = 14;
    public static final int RES_J7 = 48;
    public static final int RES_K0 = 28;
    public static final int RES_K3 = 0;
    public static final int RES_K4 = 8;
    public static final int RES_K7 = 49;
    public static final int RES_L0 = 29;
    public static final int RES_L3 = 1;
    public static final int RES_L4 = 9;
    public static final int RES_L6 = 0;
    public static final int RES_L7 = 50;
    public static final int RES_M0 = 30;
    public static final int RES_M4 = 10;
    public static final int RES_M7 = 51;
    public static final int RES_N = 0;
    public static final int RES_N0 = 31;
    public static final int RES_N3 = 0;
    public static final int RES_N4 = 11;
    public static final int RES_N6 = 0;
    public static final int RES_N7 = 52;
    public static final int RES_O0 = 32;
    public static final int RES_O3 = 1;
    public static final int RES_O4 = 12;
    public static final int RES_O6 = 1;
    public static final int RES_O7 = 53;
    public static final int RES_P = 0;
    public static final int RES_P0 = 33;
    public static final int RES_P2 = 0;
    public static final int RES_P4 = 13;
    public static final int RES_P6 = 2;
    public static final int RES_P7 = 54;
    public static final int RES_Q = 1;
    public static final int RES_Q0 = 34;
    public static final int RES_Q3 = 0;
    public static final int RES_Q4 = 14;
    public static final int RES_Q5 = 0;
    public static final int RES_Q6 = 3;
    /**
     * The names ending in 7 form one sequence: RES_a7 = 13 through RES_z7 = 38, then RES_A7 = 39
     * through RES_P7 = 54. RES_Q7 starts again at 57, so no name ending in 7 holds 55 or 56.
     * RES_Q7 to RES_X7 end at 64.
     */
    public static final int RES_Q7 = 57;
    public static final int RES_R = 2;
    public static final int RES_R0 = 35;
    public static final int RES_R2 = 0;
    public static final int RES_R3 = 1;
    public static final int RES_R4 = 15;
    public static final int RES_R6 = 4;
    public static final int RES_R7 = 58;
    public static final int RES_S = 3;
    public static final int RES_S0 = 36;
    public static final int RES_S2 = 1;
    public static final int RES_S4 = 16;
    public static final int RES_S5 = 0;
    public static final int RES_S6 = 5;
    public static final int RES_S7 = 59;
    public static final int RES_T = 4;
    public static final int RES_T0 = 37;
    public static final int RES_T2 = 2;
    public static final int RES_T3 = 0;
    public static final int RES_T4 = 17;
    public static final int RES_T5 = 1;
    public static final int RES_T6 = 6;
    public static final int RES_T7 = 60;
    public static final int RES_U = 5;
    /**
     * RES_T0 is 37 and RES_U0 is 39, so no name ending in 0 holds 38. RES_U0 to RES_W0 then reach
     * 41.
     */
    public static final int RES_U0 = 39;
    public static final int RES_U2 = 3;
    public static final int RES_U3 = 1;
    public static final int RES_U4 = 18;
    public static final int RES_U5 = 2;
    public static final int RES_U6 = 7;
    public static final int RES_U7 = 61;
    public static final int RES_V = 6;
    public static final int RES_V0 = 40;
    public static final int RES_V1 = 0;
    public static final int RES_V2 = 4;
    public static final int RES_V3 = 2;
    public static final int RES_V4 = 19;
    public static final int RES_V6 = 8;
    public static final int RES_V7 = 62;
    public static final int RES_W = 7;
    public static final int RES_W0 = 41;
    public static final int RES_W1 = 1;
    public static final int RES_W2 = 5;
    public static final int RES_W4 = 20;
    public static final int RES_W5 = 0;
    public static final int RES_W6 = 9;
    public static final int RES_W7 = 63;
    public static final int RES_X = 8;
    public static final int RES_X2 = 6;
    public static final int RES_X3 = 0;
    public static final int RES_X5 = 1;
    public static final int RES_X6 = 10;
    public static final int RES_X7 = 64;
    public static final int RES_Y = 9;
    public static final int RES_Y0 = 0;
    public static final int RES_Y1 = 0;
    public static final int RES_Y2 = 7;
    public static final int RES_Y3 = 1;
    public static final int RES_Y5 = 2;
    public static final int RES_Y6 = 11;
    public static final int RES_Z = 10;
    public static final int RES_Z0 = 1;
    public static final int RES_Z1 = 1;
    public static final int RES_Z2 = 8;
    public static final int RES_Z3 = 2;
    public static final int RES_Z5 = 3;
    public static final int RES_Z6 = 12;
    /**
     * RES_Z7 is 0 and stands apart from the other names ending in 7, whose lowest value is 13.
     * Code that orders these names by value will not find it next to RES_X7.
     */
    public static final int RES_Z7 = 0;
    /**
     * RES_a0 to RES_f0 take 11 to 16, the same values as RES_t0 to RES_y0. Separately, the run
     * from RES_l0 = 3 to RES_z0 = 17 leads straight into RES_A0 = 18.
     */
    public static final int RES_a0 = 11;
    public static final int RES_a1 = 2;
    public static final int RES_a2 = 2;
    public static final int RES_a3 = 9;
    public static final int RES_a6 = 4;
    public static final int RES_a7 = 13;
    /**
     * RES_a8 and RES_b8 are the only names ending in 8, holding 1 and 2.
     */
    public static final int RES_a8 = 1;
    public static final int RES_b0 = 12;
    public static final int RES_b1 = 3;
    public static final int RES_b2 = 3;
    public static final int RES_b3 = 10;
    public static final int RES_b6 = 5;
    public static final int RES_b7 = 14;
    public static final int RES_b8 = 2;
    public static final int RES_c0 = 13;
    public static final int RES_c1 = 4;
    public static final int RES_c2 = 4;
    public static final int RES_c3 = 11;
    public static final int RES_c4 = 0;
    public static final int RES_c6 = 6;
    public static final int RES_c7 = 15;
    public static final int RES_d0 = 14;
    public static final int RES_d1 = 5;
    public static final int RES_d2 = 5;
    public static final int RES_d3 = 12;
    public static final int RES_d4 = 1;
    public static final int RES_d5 = 0;
    public static final int RES_d6 = 7;
    public static final int RES_d7 = 16;
    public static final int RES_e0 = 15;
    public static final int RES_e1 = 6;
    public static final int RES_e2 = 6;
    public static final int RES_e3 = 13;
    public static final int RES_e4 = 2;
    public static final int RES_e6 = 8;
    public static final int RES_e7 = 17;
    public static final int RES_f0 = 16;
    public static final int RES_f2 = 7;
    public static final int RES_f3 = 14;
    public static final int RES_f6 = 9;
    public static final int RES_f7 = 18;
    public static final int RES_g2 = 8;
    public static final int RES_g3 = 15;
    public static final int RES_g6 = 10;
    public static final int RES_g7 = 19;
    public static final int RES_h1 = 0;
    public static final int RES_h2 = 9;
    public static final int RES_h3 = 16;
    public static final int RES_h6 = 11;
    public static final int RES_h7 = 20;
    public static final int RES_i1 = 1;
    public static final int RES_i2 = 10;
    public static final int RES_i3 = 19;
    public static final int RES_i5 = 0;
    public static final int RES_i6 = 12;
    public static final int RES_i7 = 21;
    public static final int RES_j0 = 0;
    public static final int RES_j2 = 11;
    public static final int RES_j3 = 20;
    public static final int RES_j6 = 13;
    public static final int RES_j7 = 22;
    public static final int RES_k0 = 1;
    public static final int RES_k1 = 0;
    public static final int RES_k2 = 12;
    public static final int RES_k5 = 0;
    public static final int RES_k6 = 14;
    public static final int RES_k7 = 23;
    public static final int RES_l = 0;
    public static final int RES_l0 = 3;
    public static final int RES_l1 = 1;
    /**
     * RES_a2 to RES_k2 climb from 2 to 12, then RES_l2 jumps to 15 and RES_m2 to 16. RES_S2 to
     * RES_Z2 hold 1 to 8 on their own, so for example RES_a2 and RES_x2 are both 2.
     */
    public static final int RES_l2 = 15;
    public static final int RES_l3 = 0;
    public static final int RES_l6 = 15;
    public static final int RES_l7 = 24;
    public static final int RES_m = 1;
    public static final int RES_m0 = 4;
    public static final int RES_m1 = 2;
    public static final int RES_m2 = 16;
    public static final int RES_m3 = 1;
    public static final int RES_m6 = 16;
    public static final int RES_m7 = 25;
    public static final int RES_n = 2;
    public static final int RES_n0 = 5;
    public static final int RES_n3 = 2;
    public static final int RES_n5 = 0;
    public static final int RES_n6 = 17;
    public static final int RES_n7 = 26;
    public static final int RES_o = 3;
    public static final int RES_o0 = 6;
    public static final int RES_o1 = 0;
    public static final int RES_o2 = 0;
    public static final int RES_o5 = 1;
    public static final int RES_o6 = 18;
    public static final int RES_o7 = 27;
    public static final int RES_p = 4;
    public static final int RES_p0 = 7;
    public static final int RES_p1 = 1;
    public static final int RES_p3 = 1;
    public static final int RES_p4 = 0;
    public static final int RES_p5 = 2;
    public static final int RES_p6 = 19;
    public static final int RES_p7 = 28;
    public static final int RES_q = 5;
    public static final int RES_q0 = 8;
    public static final int RES_q1 = 2;
    public static final int RES_q2 = 0;
    public static final int RES_q3 = 2;
    public static final int RES_q4 = 1;
    public static final int RES_q5 = 3;
    public static final int RES_q6 = 20;
    public static final int RES_q7 = 29;
    public static final int RES_r = 6;
    public static final int RES_r0 = 9;
    public static final int RES_r1 = 3;
    public static final int RES_r2 = 1;
    public static final int RES_r3 = 3;
    public static final int RES_r4 = 2;
    public static final int RES_r5 = 4;
    public static final int RES_r6 = 21;
    public static final int RES_r7 = 30;
    public static final int RES_s = 7;
    public static final int RES_s0 = 10;
    public static final int RES_s1 = 4;
    public static final int RES_s3 = 4;
    public static final int RES_s4 = 3;
    public static final int RES_s5 = 5;
    public static final int RES_s6 = 22;
    public static final int RES_s7 = 31;
    public static final int RES_t0 = 11;
    public static final int RES_t1 = 5;
    public static final int RES_t3 = 6;
    public static final int RES_t4 = 4;
    public static final int RES_t5 = 6;
    public static final int RES_t6 = 23;
    public static final int RES_t7 = 32;
    public static final int RES_u0 = 12;
    public static final int RES_u1 = 6;
    public static final int RES_u3 = 7;
    public static final int RES_u4 = 5;
    public static final int RES_u5 = 7;
    public static final int RES_u6 = 24;
    public static final int RES_u7 = 33;
    public static final int RES_v = 0;
    public static final int RES_v0 = 13;
    public static final int RES_v1 = 7;
    public static final int RES_v2 = 0;
    public static final int RES_v3 = 8;
    public static final int RES_v4 = 6;
    public static final int RES_v5 = 8;
    public static final int RES_v6 = 25;
    public static final int RES_v7 = 34;
    public static final int RES_w = 1;
    public static final int RES_w0 = 14;
    public static final int RES_w1 = 8;
    public static final int RES_w2 = 1;
    public static final int RES_w3 = 9;
    public static final int RES_w4 = 7;
    public static final int RES_w5 = 9;
    public static final int RES_w7 = 35;
    public static final int RES_x0 = 15;
    public static final int RES_x1 = 9;
    public static final int RES_x2 = 2;
    public static final int RES_x4 = 8;
    public static final int RES_x6 = 0;
    public static final int RES_x7 = 36;
    public static final int RES_y0 = 16;
    public static final int RES_y1 = 10;
    public static final int RES_y3 = 0;
    public static final int RES_y4 = 9;
    public static final int RES_y6 = 1;
    public static final int RES_y7 = 37;
    public static final int RES_z0 = 17;
    public static final int RES_z1 = 11;
    public static final int RES_z3 = 1;
    public static final int RES_z4 = 10;
    public static final int RES_z6 = 2;
    public static final int RES_z7 = 38;
    /**
     * The int[] fields from here on are not constant variables. Each is created once during class
     * initialization, and every reader gets that same object. Reading a scalar field above does
     * not trigger initialization, because its value is inlined, but reading any array field does.
     * This array holds 29 ascending elements, all at least 2130968656. The largest values in these
     * arrays, near 2130969753, are still below Integer.MAX_VALUE of 2147483647, so int is wide
     * enough.
     */
    public static final int[] ATTRS_a = new int[]{
            2130968656, 2130968663, 2130968664, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851,
            2130968852, 2130968891, 2130968914, 2130968915, 2130968940, 2130969052, 2130969059, 2130969066,
            2130969067, 2130969080, 2130969106, 2130969127, 2130969248, 2130969395, 2130969449, 2130969457,
            2130969458, 2130969562, 2130969566, 2130969661, 2130969674
    };
    /**
     * Its one element, 16842931, is also the first element of ATTRS_Q1 and ATTRS_J2. Each is still
     * a separate array, so == between them is false even where elements match.
     */
    public static final int[] ATTRS_b = new int[]{16842931};
    /**
     * Its single element, 16843071, also opens ATTRS_h0 and appears in larger arrays such as
     * ATTRS_L1 and ATTRS_d8.
     */
    public static final int[] ATTRS_c = new int[]{16843071};
    /**
     * Zero length: a loop over it runs no times and length reads 0, but any index access throws
     * ArrayIndexOutOfBoundsException. As a separate allocation, it is not == to any other empty
     * array.
     */
    public static final int[] ATTRS_d = new int[0];
    /**
     * Six ascending elements. All except 2130968794 also occur in ATTRS_a, so a membership test on
     * those five values gives the same answer with either array.
     */
    public static final int[] ATTRS_e = new int[]{
            2130968656, 2130968663, 2130968794, 2130969052, 2130969566, 2130969674
    };
    public static final int[] ATTRS_f = new int[]{2130968966, 2130969112};
    /**
     * Eight ascending elements: one value below 17,000,000 followed by seven large ones, with the
     * smaller band first. Many of the arrays below share this layout.
     */
    public static final int[] ATTRS_g = new int[]{
            16842994, 2130968716, 2130968717, 2130969236, 2130969237, 2130969390, 2130969516, 2130969518
    };
    /**
     * Same six values in the same order as ATTRS_L5, but a separate object. So ATTRS_h == ATTRS_L5
     * is false, while Arrays.equals(ATTRS_h, ATTRS_L5) is true.
     */
    public static final int[] ATTRS_h = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Its second element, 16843161, is the first element of ATTRS_j and the only element of
     * ATTRS_M5.
     */
    public static final int[] ATTRS_i = new int[]{16842960, 16843161};
    public static final int[] ATTRS_j = new int[]{
            16843161, 16843849, 16843850, 16843851
    };
    /**
     * Eight ascending elements, three from the small band and five from the large one. Its value
     * 2130968940 also appears in ATTRS_a, ATTRS_L and ATTRS_T1.
     */
    public static final int[] ATTRS_k = new int[]{
            16842964, 16843919, 16844096, 2130968940, 2130968967, 2130969221, 2130969222, 2130969554
    };
    /**
     * The four values run from 2130969548 to 2130969552 but leave out 2130969550, which appears in
     * ATTRS_I3.
     */
    public static final int[] ATTRS_t = new int[]{
            2130969548, 2130969549, 2130969551, 2130969552
    };
    public static final int[] ATTRS_u = new int[]{2130969219, 2130969220};
    /**
     * Like ATTRS_y below, it has one small value first and then three ascending large values.
     */
    public static final int[] ATTRS_x = new int[]{
            16843033, 2130969538, 2130969659, 2130969660
    };
    public static final int[] ATTRS_y = new int[]{
            16843074, 2130969655, 2130969656, 2130969657
    };
    /**
     * Seven elements, all in the small band. ATTRS_z, ATTRS_A, ATTRS_i0, ATTRS_W3, ATTRS_Y7 and
     * ATTRS_d8 all start with 16842804.
     */
    public static final int[] ATTRS_z = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Twenty-two elements. It ends with 2130969609 and 2130969637 and also holds 2130969020 and
     * 2130969030; these are the four values that close ATTRS_w6. Its element 2130969224 is also
     * the last element of ATTRS_S3 and ATTRS_W3.
     */
    public static final int[] ATTRS_A = new int[]{
            16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968923, 2130968924,
            2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130968943, 2130968996,
            2130969020, 2130969030, 2130969150, 2130969224, 2130969609, 2130969637
    };
    /**
     * The longest array in the class, with 127 ascending elements. Two are in the small band, and
     * the rest run from 2130968586 to 2130969749 with gaps. For example, 2130968598 and 2130968600
     * are present but 2130968599 is not; that value appears in ATTRS_g4.
     */
    public static final int[] ATTRS_B = new int[]{
            16842839, 16842926, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616,
            2130968617, 2130968618, 2130968623, 2130968625, 2130968626, 2130968627, 2130968628, 2130968649,
            2130968692, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720,
            2130968747, 2130968756, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807,
            2130968808, 2130968815, 2130968816, 2130968823, 2130968862, 2130968911, 2130968912, 2130968913,
            2130968916, 2130968918, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130969066,
            2130969099, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969239, 2130969240,
            2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969421, 2130969422,
            2130969423, 2130969448, 2130969450, 2130969462, 2130969465, 2130969466, 2130969467, 2130969491,
            2130969496, 2130969497, 2130969498, 2130969531, 2130969532, 2130969574, 2130969620, 2130969622,
            2130969623, 2130969624, 2130969626, 2130969627, 2130969628, 2130969629, 2130969632, 2130969633,
            2130969676, 2130969677, 2130969679, 2130969680, 2130969725, 2130969740, 2130969741, 2130969742,
            2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749
    };
    public static final int[] ATTRS_C = new int[]{
            2130968657, 2130968667, 2130968669, 2130969068, 2130969315, 2130969402, 2130969724
    };
    public static final int[] ATTRS_K = new int[]{
            16843065, 2130969057, 2130969107, 2130969358, 2130969509, 2130969511, 2130969689, 2130969692,
            2130969694
    };
    /**
     * Eleven elements. Its last three, 2130969413, 2130969415 and 2130969416, also appear in
     * ATTRS_O and ATTRS_B2, which both follow them with 2130969419.
     */
    public static final int[] ATTRS_L = new int[]{
            2130968665, 2130968940, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130969060,
            2130969413, 2130969415, 2130969416
    };
    public static final int[] ATTRS_M = new int[]{2130969122};
    /**
     * Eighteen elements, ending with 2130969503 and 2130969506, the same pair that makes up
     * ATTRS_P3.
     */
    public static final int[] ATTRS_O = new int[]{
            16843039, 16843840, 2130968665, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968685, 2130968686, 2130968687, 2130969044, 2130969413, 2130969415, 2130969416, 2130969419,
            2130969503, 2130969506
    };
    public static final int[] ATTRS_g0 = new int[]{2130968629};
    /**
     * Thirteen elements. The last five come from the run 2130968853 to 2130968859 held in full by
     * ATTRS_x5; this array leaves out 2130968855 and 2130968858.
     */
    public static final int[] ATTRS_h0 = new int[]{
            16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740,
            2130968853, 2130968854, 2130968856, 2130968857, 2130968859
    };
    /**
     * Forty-two elements, starting with seven small-band values. Several later values, such as
     * 2130969475, 2130969503 and 2130969506, are also held by ATTRS_X1 and ATTRS_Q2.
     */
    public static final int[] ATTRS_i0 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968750, 2130968751,
            2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763,
            2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776,
            2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968955,
            2130969058, 2130969081, 2130969085, 2130969475, 2130969503, 2130969506, 2130969513, 2130969634,
            2130969638
    };
    /**
     * Seven elements. Its last two, 2130969501 and 2130969520, also end ATTRS_k3, which has
     * 2130968748 in place of the first five values here.
     */
    public static final int[] ATTRS_X0 = new int[]{
            2130968749, 2130968768, 2130968769, 2130968770, 2130969501, 2130969519, 2130969520
    };
    public static final int[] ATTRS_f1 = new int[]{
            2130969108, 2130969110, 2130969111
    };
    public static final int[] ATTRS_g1 = new int[]{2130968783, 2130968786};
    /**
     * Its middle element, 2130969296, is the only element of ATTRS_c5.
     */
    public static final int[] ATTRS_j1 = new int[]{
            2130968784, 2130969296, 2130969502
    };

    /**
     * Eighteen elements, including 2130968969 to 2130968975 as seven consecutive values.
     */
    public static final int[] ATTRS_n1 = new int[]{
            2130968798, 2130968799, 2130968860, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130969318, 2130969482, 2130969484, 2130969555, 2130969661, 2130969663,
            2130969664, 2130969675
    };
    public static final int[] ATTRS_G1 = new int[]{2130969163, 2130969164};
    /**
     * Its first element, 16843173, also begins ATTRS_z2. The value 16843551 here recurs in
     * ATTRS_L1, ATTRS_O1, ATTRS_C2, ATTRS_D2, ATTRS_F2 and ATTRS_b5.
     */
    public static final int[] ATTRS_J1 = new int[]{
            16843173, 16843551, 16844359, 2130968630, 2130969146
    };
    public static final int[] ATTRS_K1 = new int[]{
            16843015, 2130968714, 2130968721, 2130968722
    };
    /**
     * A hundred and ten elements, including the ascending run 2130969165 to 2130969215 with only
     * 2130969207 left out. ATTRS_M1 and ATTRS_O1 carry the same run with the same gap. ATTRS_H2
     * also leaves out 2130969196.
     */
    public static final int[] ATTRS_L1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968674,
            2130968675, 2130968676, 2130968743, 2130968842, 2130968843, 2130968922, 2130969000, 2130969001,
            2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
            2130969010, 2130969011, 2130969012, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
            2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969384, 2130969385, 2130969429, 2130969436, 2130969698, 2130969700,
            2130969726
    };
    /**
     * Has the same run as ATTRS_L1, adds 2130969157 just before it and 2130969218 after it, and
     * starts with 16842948 like ATTRS_L1, ATTRS_O1 and ATTRS_H2.
     */
    public static final int[] ATTRS_M1 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968674, 2130968675, 2130968676, 2130968743,
            2130968839, 2130968842, 2130968843, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012,
            2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969157, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969218
    };
    public static final int[] ATTRS_N1 = new int[]{2130968845, 2130969441};
    /**
     * Matches ATTRS_L1 element for element, with two differences. It adds 16843189, 16843190 and
     * 2130968907 in their sorted places. It also stops at 2130969700, without the final
     * 2130969726. That gives 112 elements against 110 in ATTRS_L1.
     */
    public static final int[] ATTRS_O1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968636, 2130968674, 2130968675, 2130968676, 2130968743, 2130968842, 2130968843, 2130968907,
            2130968922, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
            2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969384, 2130969385, 2130969429,
            2130969436, 2130969698, 2130969700
    };
    public static final int[] ATTRS_P1 = new int[]{2130969145, 2130969553};
    /**
     * Starts with 16842931 like ATTRS_b. It holds 2130969207, the value left out of the run in
     * ATTRS_L1, ATTRS_M1 and ATTRS_O1.
     */
    public static final int[] ATTRS_Q1 = new int[]{
            16842931, 2130969160, 2130969161, 2130969162, 2130969207, 2130969216, 2130969217
    };
    /**
     * Nine elements. It has 2130968885 to 2130968890 in steps of one, then skips to 2130968892.
     * The skipped 2130968891 appears in ATTRS_a.
     */
    public static final int[] ATTRS_R1 = new int[]{
            2130968648, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892,
            2130968893
    };
    public static final int[] ATTRS_S1 = new int[]{
            2130968645, 2130968646, 2130968673, 2130968801, 2130968927, 2130969042, 2130969530, 2130969643
    };
    public static final int[] ATTRS_T1 = new int[]{
            2130968797, 2130968940, 2130968976, 2130969058, 2130969513, 2130969517
    };
    public static final int[] ATTRS_U1 = new int[]{2130968677, 2130968678};
    /**
     * Seventeen elements, starting with 16842766, the same first value as ATTRS_f4, ATTRS_M6 and
     * ATTRS_y5.
     */
    public static final int[] ATTRS_X1 = new int[]{
            16842766, 2130968665, 2130968666, 2130968691, 2130968940, 2130968955, 2130968983, 2130968984,
            2130969058, 2130969069, 2130969317, 2130969455, 2130969475, 2130969503, 2130969506, 2130969513,
            2130969720
    };
    /**
     * Its single element is the first element of ATTRS_U1.
     */
    public static final int[] ATTRS_n2 = new int[]{2130968677};
    public static final int[] ATTRS_p2 = new int[]{2130969136, 2130969226};

    /**
     * Seven consecutive values, 2130969022 through 2130969028. ATTRS_M2, ATTRS_N2, ATTRS_i4,
     * ATTRS_n4 and ATTRS_z5 are also unbroken runs.
     */
    public static final int[] ATTRS_s2 = new int[]{
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028};
    /**
     * Five small-band values and then five large ones. Its 2130969030 also appears in ATTRS_A and
     * ATTRS_w6.
     */
    public static final int[] ATTRS_t2 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969019, 2130969029, 2130969030, 2130969031,
            2130969705
    };
    public static final int[] ATTRS_u2 = new int[]{
            16843017, 16843264, 2130969038
    };
    /**
     * Twelve elements, all in the small band.
     */
    public static final int[] ATTRS_y2 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static final int[] ATTRS_z2 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_A2 = new int[]{
            2130968632, 2130968708, 2130968861, 2130968881, 2130969411, 2130969476, 2130969477, 2130969479,
            2130969734
    };
    public static final int[] ATTRS_B2 = new int[]{
            2130969413, 2130969415, 2130969416, 2130969419
    };
    /**
     * Eighteen elements. Its twelve small-band values are the eleven of ATTRS_e8 with 16843551 in
     * front.
     */
    public static final int[] ATTRS_C2 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968884, 2130969041, 2130969384, 2130969386, 2130969698, 2130969700
    };
    /**
     * Same first sixteen elements as ATTRS_F2. Where ATTRS_F2 ends with 2130969735 to 2130969738,
     * this array ends with 2130969736 to 2130969739. Neither has 16843552 or 16843553, which
     * ATTRS_C2 holds.
     */
    public static final int[] ATTRS_D2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968884, 2130969041, 2130969384, 2130969386, 2130969698, 2130969700, 2130969736,
            2130969737, 2130969738, 2130969739
    };
    public static final int[] ATTRS_E2 = new int[]{
            2130968884, 2130968922, 2130969041, 2130969143, 2130969386, 2130969429, 2130969431, 2130969432,
            2130969433, 2130969434, 2130969523, 2130969698
    };
    public static final int[] ATTRS_F2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968884, 2130969041, 2130969384, 2130969386, 2130969698, 2130969700, 2130969735,
            2130969736, 2130969737, 2130969738
    };
    public static final int[] ATTRS_G2 = new int[]{
            2130969041, 2130969386, 2130969387, 2130969388, 2130969404, 2130969406, 2130969407, 2130969702,
            2130969703, 2130969704
    };
    /**
     * Ends with 2130969316, 2130969320, 2130969357 and 2130969361. None of ATTRS_L1, ATTRS_M1 or
     * ATTRS_O1 holds any of these.
     */
    public static final int[] ATTRS_H2 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968674, 2130968675, 2130968676, 2130968743, 2130968842, 2130968843, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969316,
            2130969320, 2130969357, 2130969361
    };
    public static final int[] ATTRS_I2 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968915, 2130968917, 2130969322, 2130969512
    };
    public static final int[] ATTRS_J2 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ATTRS_K2 = new int[]{2130969105, 2130969109};
    public static final int[] ATTRS_L2 = new int[]{16843436, 16843437};
    public static final int[] ATTRS_M2 = new int[]{
            2130968658, 2130968659, 2130968660, 2130968661
    };
    public static final int[] ATTRS_N2 = new int[]{
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277
    };
    /**
     * Single element 16843296, which ATTRS_l5 also holds.
     */
    public static final int[] ATTRS_O2 = new int[]{16843296};
    /**
     * Twenty-one elements. 16843191 to 16843194 appear here and also at the front of ATTRS_x3. Its
     * 2130968869 is the one value that the run in ATTRS_m5 skips.
     */
    public static final int[] ATTRS_Q2 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968869,
            2130968940, 2130969080, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087, 2130969475,
            2130969503, 2130969506, 2130969556, 2130969557
    };
    public static final int[] ATTRS_k3 = new int[]{
            2130968748, 2130969501, 2130969520
    };
    public static final int[] ATTRS_o3 = new int[]{
            16843277, 2130968897, 2130968898, 2130968899, 2130968900, 2130969400, 2130969464, 2130969751,
            2130969752, 2130969753
    };
    public static final int[] ATTRS_x3 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969120, 2130969129, 2130969130, 2130969137,
            2130969138, 2130969142
    };
    public static final int[] ATTRS_I3 = new int[]{
            16843237, 2130968737, 2130968750, 2130968752, 2130968753, 2130968754, 2130969475, 2130969503,
            2130969506, 2130969550, 2130969556, 2130969557
    };
    /**
     * ATTRS_J3 and ATTRS_M3 hold the same two values in the same order but are separate objects.
     * Their second value is the whole of ATTRS_P5.
     */
    public static final int[] ATTRS_J3 = new int[]{2130968721, 2130969721};
    public static final int[] ATTRS_M3 = new int[]{2130968721, 2130969721};
    /**
     * This pair, 2130969503 then 2130969506, is also the last two elements of ATTRS_O and
     * ATTRS_B4.
     */
    public static final int[] ATTRS_P3 = new int[]{2130969503, 2130969506};
    /**
     * ATTRS_S3 and ATTRS_W3 differ only in their first element.
     */
    public static final int[] ATTRS_S3 = new int[]{16843958, 16844159, 2130969224};
    public static final int[] ATTRS_W3 = new int[]{16842804, 16844159, 2130969224};
    public static final int[] ATTRS_a4 = new int[]{2130968785, 2130969144};
    public static final int[] ATTRS_b4 = new int[]{2130969394, 2130969563, 2130969662};
    public static final int[] ATTRS_f4 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Twenty-three elements, thirteen of them in the small band. It holds 2130968599, the value
     * that ATTRS_B leaves out of its run.
     */
    public static final int[] ATTRS_g4 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968599, 2130968619, 2130968621, 2130968631, 2130968846,
            2130969086, 2130969087, 2130969403, 2130969510, 2130969682
    };
    public static final int[] ATTRS_h4 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969454, 2130969560
    };
    public static final int[] ATTRS_i4 = new int[]{
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368
    };
    public static final int[] ATTRS_j4 = new int[]{
            2130968636, 2130968922, 2130969383, 2130969385, 2130969429, 2130969698
    };
    public static final int[] ATTRS_k4 = new int[]{2130969405, 2130969408};
    public static final int[] ATTRS_l4 = new int[]{
            2130968642, 2130968882, 2130969157, 2130969369, 2130969384, 2130969514
    };
    public static final int[] ATTRS_m4 = new int[]{2130968901, 2130969158};
    public static final int[] ATTRS_n4 = new int[]{2130969605, 2130969606, 2130969607};
    public static final int[] ATTRS_o4 = new int[]{
            2130968665, 2130968940, 2130969119, 2130969124, 2130969125, 2130969128, 2130969140, 2130969141,
            2130969142, 2130969149, 2130969323
    };
    /**
     * Its first value, 2130969050, also appears in ATTRS_B4. Its second, 2130969324, does not,
     * although ATTRS_B4 holds the neighbouring 2130969323.
     */
    public static final int[] ATTRS_A4 = new int[]{2130969050, 2130969324};
    /**
     * Twenty-three elements. The last two are the same pair that makes up ATTRS_P3.
     */
    public static final int[] ATTRS_B4 = new int[]{
            16842964, 16842973, 16843039, 2130968940, 2130969050, 2130969119, 2130969121, 2130969123,
            2130969124, 2130969125, 2130969126, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969139, 2130969142, 2130969323, 2130969503, 2130969506
    };
    public static final int[] ATTRS_X4 = new int[]{2130968781, 2130969603};
    public static final int[] ATTRS_Y4 = new int[]{
            2130968919, 2130968920, 2130968921, 2130969223, 2130969312, 2130969319, 2130969389, 2130969398,
            2130969409, 2130969685, 2130969686, 2130969687
    };
    public static final int[] ATTRS_Z4 = new int[]{16843126, 16843465, 2130969410};
    public static final int[] ATTRS_a5 = new int[]{2130969547};
    public static final int[] ATTRS_b5 = new int[]{
            16842972, 16843551, 2130969196, 2130969384, 2130969726
    };
    public static final int[] ATTRS_c5 = new int[]{2130969296};
    public static final int[] ATTRS_e5 = new int[]{2130969359, 2130969723};
    public static final int[] ATTRS_f5 = new int[]{2130969412, 2130969418};
    /**
     * Twelve elements, with 2130968988 to 2130968992 as five consecutive values inside it.
     */
    public static final int[] ATTRS_g5 = new int[]{
            16842948, 16842987, 16842993, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
            2130969159, 2130969474, 2130969529, 2130969539
    };
    public static final int[] ATTRS_h5 = new int[]{2130969114};
    public static final int[] ATTRS_j5 = new int[]{2130968684};
    public static final int[] ATTRS_l5 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130968787, 2130968838, 2130968903, 2130969045,
            2130969088, 2130969156, 2130969459, 2130969460, 2130969489, 2130969490, 2130969561, 2130969570,
            2130969727
    };
    /**
     * Ten elements from 2130968864 to 2130968874, with 2130968869 skipped.
     */
    public static final int[] ATTRS_m5 = new int[]{
            2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968870, 2130968871, 2130968872,
            2130968873, 2130968874
    };
    /**
     * Eleven elements. The first seven are the unbroken run 2130968853 to 2130968859. It ends with
     * 2130969556 and 2130969557, a pair that also ends ATTRS_Q2 and ATTRS_I3.
     */
    public static final int[] ATTRS_x5 = new int[]{
            2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130969503,
            2130969506, 2130969556, 2130969557
    };
    public static final int[] ATTRS_y5 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969047, 2130969048, 2130969147, 2130969148,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969652, 2130969653, 2130969654,
            2130969658, 2130969689, 2130969690, 2130969691, 2130969693
    };
    public static final int[] ATTRS_z5 = new int[]{
            2130969525, 2130969526, 2130969527
    };

    /**
     * Holds 2130968665 and 2130968666, the two large values of ATTRS_i8.
     */
    public static final int[] ATTRS_A5 = new int[]{
            16843039, 2130968620, 2130968637, 2130968662, 2130968665, 2130968666, 2130968940, 2130969313
    };
    public static final int[] ATTRS_J5 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969449
    };

    /**
     * Its second element, 2130968844, also begins ATTRS_g8.
     */
    public static final int[] ATTRS_K5 = new int[]{16842960, 2130968844};
    public static final int[] ATTRS_L5 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] ATTRS_M5 = new int[]{16843161};
    public static final int[] ATTRS_N5 = new int[]{2130968904};
    public static final int[] ATTRS_O5 = new int[]{
            16843044, 16843045, 16843074, 2130969515, 2130969537, 2130969572, 2130969573, 2130969575,
            2130969649, 2130969650, 2130969651, 2130969688, 2130969695, 2130969696
    };
    public static final int[] ATTRS_P5 = new int[]{2130969721};
    public static final int[] ATTRS_R5 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six elements counting up from 2130969576 to 2130969602 in steps of one, except that
     * 2130969599 is absent.
     */
    public static final int[] ATTRS_V5 = new int[]{
            2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
            2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
            2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969600,
            2130969601, 2130969602
    };
    /**
     * Sixteen elements: twelve from the small band, then four large values that ATTRS_A also
     * holds.
     */
    public static final int[] ATTRS_w6 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969020, 2130969030, 2130969609, 2130969637
    };
    public static final int[] ATTRS_K6 = new int[]{2130969635};
    /**
     * Sixty-five elements, five in the small band. It includes the unbroken run 2130968697 to
     * 2130968707 and, near its end, the pair that makes up ATTRS_P3.
     */
    public static final int[] ATTRS_M6 = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968875,
            2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968947, 2130968948, 2130968949,
            2130968950, 2130968951, 2130968952, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968968, 2130969053, 2130969054, 2130969055, 2130969056, 2130969062,
            2130969063, 2130969064, 2130969065, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
            2130969438, 2130969439, 2130969440, 2130969451, 2130969452, 2130969453, 2130969503, 2130969506,
            2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969567, 2130969568, 2130969569
    };
    public static final int[] ATTRS_Y7 = new int[]{16842804, 2130968953, 2130968954};
    /**
     * Thirty elements. 2130968847 to 2130968852 form an unbroken run here that ATTRS_a also holds.
     */
    public static final int[] ATTRS_c8 = new int[]{
            16842927, 16843072, 2130968715, 2130968795, 2130968796, 2130968847, 2130968848, 2130968849,
            2130968850, 2130968851, 2130968852, 2130969248, 2130969249, 2130969314, 2130969323, 2130969392,
            2130969393, 2130969449, 2130969562, 2130969564, 2130969565, 2130969661, 2130969665, 2130969666,
            2130969667, 2130969668, 2130969669, 2130969670, 2130969672, 2130969673
    };
    public static final int[] ATTRS_d8 = new int[]{
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665
    };
    /**
     * Eleven values, all in the small band: 16843552 to 16843560 in steps of one, then 16843770
     * and 16843840.
     */
    public static final int[] ATTRS_e8 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
    };
    public static final int[] ATTRS_f8 = new int[]{
            16842960, 2130968655, 2130968840, 2130968841, 2130968936, 2130969158, 2130969381, 2130969429,
            2130969540, 2130969697, 2130969699
    };
    public static final int[] ATTRS_g8 = new int[]{
            2130968844, 2130969469, 2130969470, 2130969471, 2130969472
    };
    public static final int[] ATTRS_h8 = new int[]{
            16842752, 16842970, 2130969414, 2130969417, 2130969641
    };
    /**
     * All three elements also appear in ATTRS_Q2, which starts with the same 16842964.
     */
    public static final int[] ATTRS_i8 = new int[]{
            16842964, 2130968665, 2130968666
    };
    /**
     * Its single element, 16842948, is the first value of ATTRS_L1, ATTRS_M1, ATTRS_O1, ATTRS_H2
     * and ATTRS_g5.
     */
    public static final int[] ATTRS_j8 = new int[]{
            16842948
    };
    /**
     * Three small-band values. The first, 16842960, also appears in ATTRS_i, ATTRS_K5, ATTRS_f8
     * and ATTRS_L1.
     */
    public static final int[] ATTRS_k8 = new int[]{
            16842960, 16842994, 16842995
    };

}
