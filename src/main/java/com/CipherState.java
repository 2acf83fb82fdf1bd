/*
 * Holds every intermediate word of the bitsliced circuits as a named field, so a circuit step
 * reads and writes state by field access instead of through arrays. One instance is shared by all
 * the steps built over it, and whatever one step leaves in a field is what the next step reads.
 * The class has no methods, so the order in which fields are written and read is set entirely by
 * the steps that use it.
 */
package com;

/**
 * The words that the bitsliced circuits (BitsliceCipher, BitsliceCipher2, BitslicePermutation,
 * BitslicedPermutation and SboxLayer) read and write in place. Every field is one 64-bit lane word.
 */
final class CipherState {
    /**
     * All fields are package-private and non-final. A new instance starts with every word at 0, so
     * a step that reads a field before any step has written it sees zero.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L;
    long M, N, O, P, R, T, U, V, W, X, Y, Z;
    /**
     * Fields are declared in plain character order, with uppercase before lowercase and digits
     * compared as text, so r10 sits between r1 and r100; adding a name at its place in that order
     * keeps every field easy to find.
     */
    long a, aA, aB, aC, aD, aE, aH, aI, aJ, aK, aL, aN;
    long aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    long aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
    long am, an, ao, ap, aq, ar, as, at, au, av, aw, ax;
    long ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI;
    long bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV;
    long bW, bX, bY, bZ, ba, bb, bc, bd, be, bg, bh, bi;
    long bj, bk, bl, bm, bo, bp, bq, br, bs, bt, bu, bv;
    long bw, bx, by, bz, c, cb, cc, cd, ce, cf, cg, ch;
    long ci, d, e, f, g, h, i, j, k, l, m, n;
    /**
     * Each name is its own storage slot and no two names alias, so writing one field never changes
     * another, even when the names differ only by case, as aA and aa do.
     */
    long o, p, q, r, r1, r10, r100, r101, r102, r103, r104, r105;
    long r106, r107, r108, r109, r11, r110, r111, r112, r113, r114, r115, r116;
    long r117, r118, r119, r12, r120, r121, r122, r123, r124, r125, r126, r127;
    long r128, r129, r13, r130, r131, r132, r133, r134, r135, r136, r137, r138;
    long r139, r14, r140, r141, r142, r143, r144, r145, r146, r147, r148, r149;
    long r15, r150, r151, r152, r153, r154, r155, r156, r157, r158, r159, r16;
    long r160, r161, r162, r163, r164, r165, r166, r167, r168, r169, r17, r170;
    long r171, r172, r173, r174, r175, r176, r177, r178, r179, r180, r181, r182;
    long r183, r19, r2, r20, r21, r22, r23, r24, r25, r26, r27, r28;
    long r29, r3, r30, r31, r32, r33, r34, r35, r36, r37, r38, r39;
    long r4, r40, r41, r42, r43, r44, r45, r46, r47, r48, r49, r5;
    long r50, r51, r52, r53, r54, r55, r56, r57, r58, r59, r6, r60;
    long r61, r62, r63, r64, r65, r66, r67, r68, r69, r7, r70, r71;
    long r72, r73, r74, r75, r76, r77, r78, r79, r8, r80, r81, r82;
    long r83, r84, r85, r86, r87, r88, r89, r9, r90, r91, r92, r93;
    long r94, r95, r96, r97, r98, r99, rA, rB, rC, rD, rE, rF;
    long rH, rI, rJ, rK, rL, rM, rN, rO, rP, rQ, rR, rS;
    long rT, rV, rW, rX, rY, rZ, ra, raA, raD, raE, raF, raG;
    long raH, raI, raJ, raK, raL, raM, raN, raO, raP, raQ, raR, raS;
    long raT, raU, raV, raW, raX, raY, raa, rab, rad, rae, raf, rag;
    long rai, ral, ram, ran, rao, rap, raq, rar, ras, rat, rau, rav;
    long raw, ray, rb, rbA, rbB, rbC, rbD, rbE, rbF, rbG, rbH, rbI;
    long rbJ, rbK, rbL, rbM, rbN, rbO, rbQ, rbR, rbS, rbT, rbU, rbV;
    long rbX, rbY, rbZ, rba, rbb, rbe, rbf, rbg, rbh, rbi, rbj, rbk;
    long rbl, rbn, rbo, rbp, rbr, rbs, rbt, rbu, rbv, rbw, rbx, rby;
    long rc, rcA, rcB, rcC, rcD, rcE, rcF, rca, rcb, rcc, rce, rcf;
    long rcg, rch, rci, rcj, rck, rcl, rcm, rcp, rcq, rcr, rcs, rct;
    long rcu, rcv, rcw, rcx, rcy, rcz, rd, re, rf, rg, rh, ri;
    long rk, rl, rm, rn, ro, rp, rr, rs, rt, ru, rv, rx;
    /**
     * Renaming or removing a field breaks every step that names it, because steps reach fields
     * directly and not through accessors.
     */
    long ry, s, t, u, w, w0, w1, w10, w100, w101, w102, w103;
    long w104, w105, w106, w107, w108, w11, w110, w111, w112, w113, w114, w115;
    long w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127;
    long w128, w129, w13, w130, w131, w132, w133, w134, w135, w136, w137, w138;
    long w139, w14, w140, w141, w142, w143, w144, w145, w146, w147, w149, w15;
    long w150, w151, w152, w153, w154, w155, w157, w158, w159, w16, w160, w161;
    long w162, w163, w164, w17, w18, w19, w2, w20, w21, w22, w23, w24;
    long w25, w26, w27, w28, w29, w3, w31, w32, w33, w34, w35, w36;
    long w37, w38, w39, w4, w40, w41, w42, w44, w45, w47, w48, w49;
    long w5, w50, w52, w53, w54, w56, w57, w58, w59, w6, w60, w61;
    long w62, w63, w64, w65, w66, w67, w68, w69, w7, w70, w71, w72;
    long w73, w74, w75, w76, w77, w78, w79, w8, w80, w81, w82, w84;
    long w85, w86, w87, w88, w89, w9, w91, w92, w93, w94, w95, w96;
    long w97, w98, w99, x, x0, x1, x10, x100, x101, x102, x103, x104;
    long x105, x106, x107, x108, x109, x11, x110, x111, x112, x113, x114, x115;
    long x116, x117, x118, x119, x12, x120, x121, x122, x123, x124, x125, x126;
    long x127, x128, x129, x13, x130, x131, x132, x133, x134, x135, x136, x137;
    long x138, x139, x14, x140, x141, x142, x143, x144, x145, x146, x147, x148;
    long x149, x150, x151, x152, x153, x154, x155, x156, x157, x158, x159, x16;
    long x160, x161, x162, x163, x164, x17, x18, x2, x20, x21, x22, x23;
    long x24, x25, x26, x27, x28, x29, x3, x30, x31, x32, x33, x34;
    long x35, x36, x37, x38, x39, x4, x40, x41, x42, x43, x44, x45;
    long x46, x47, x49, x5, x50, x51, x52, x53, x54, x55, x56, x58;
    long x59, x6, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69;
    long x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x8, x80;
    long x81, x82, x83, x84, x85, x86, x87, x88, x89, x9, x90, x91;
    /**
     * There are over 800 long fields at 8 bytes each, so every new instance allocates more than 6
     * KB of field data.
     */
    long x92, x93, x94, x95, x96, x97, x98, x99, z;
}
