/*
 * Holds the game's fixed tables as interface constants: byte screen codes, four scene sets
 * suffixed 0 to 3, and the BUQIANG, SHOUQIANG, DAODAN, FANGJU and POINTS tables. Each scene set
 * has a FIXPOINT table of 7-int entries grouped in rows, IMG and BIN tables of 5-int rows, and
 * COVER and DOOR_WIN lists of 5-int rows. The COVER tables, SHOUQIANG and POINTS are built by
 * static methods that their field initializers call once, in textual order, when the interface is
 * initialized. Those builders fill some rows field by field, so any field they skip keeps Java's
 * default 0.
 */
package com.jaldano.fankong;

/**
 * Interface fields are implicitly public static final, but final fixes only the array references,
 * so any code that writes into these rows changes them for every reader.
 */
public interface GameInterface {
    // 游戏画面
    public static final byte ST_MENU = 0;
    /**
     * Together with ST_MENU the screen codes run from 0 to 23 with no gaps or repeats, so a new
     * code must take an unused value to stay distinct; byte limits the codes to at most 127.
     */
    public static final byte GAME_LOAD = 1;
    public static final byte GAME_PLAY = 2;
    public static final byte ST_SHOP = 3;
    public static final byte SHOP_BUQIANG = 4;
    public static final byte SHOP_SHOUQIANG = 5;
    public static final byte SHOP_DAODAN = 6;
    public static final byte SHOP_DEFEND = 7;
    public static final byte GAME_OVER = 8;
    public static final byte GAME_SUSPEND = 9;
    public static final byte GAME_SET = 10;
    public static final byte GAME_FEED = 11;
    public static final byte ST_GUANKA = 12;
    public static final byte GAME_BOSS = 13;
    public static final byte ST_CHANGJIN = 14;
    public static final byte ST_TALK = 15;
    public static final byte ST_FIRST = 16;
    public static final byte SHOP_FEE = 17;
    public static final byte GAME_COLLECT = 18;
    public static final byte ST_SET = 19;
    public static final byte ST_ABOUT = 20;
    public static final byte ST_HELP = 21;
    public static final byte ST_EVERYDAY = 22;
    /**
     * DIANXING_LOGO is the highest code in use, 23.
     */
    public static final byte DIANXING_LOGO = 23;

    /**
     * Each row groups one or more 7-int entries whose first four ints are a start and an end
     * coordinate pair and whose fifth is a kind code of 1, 2 or 4. In every entry, kind 1 ends at
     * x -100 and kind 2 at x 900 with y unchanged, while kind 4 keeps x fixed and moves y; for
     * example {40,190,40,330,4,22,5} goes from y 190 to 330 at x 40. The sixth int is one of 2,
     * 12, 22, 30, 32, 42 or 52, and the seventh is 4 to 7.
     */
    public static final int[][][] FIXPOINT_1={
            {{26,330,-100,330,1,42,4}},
            {{40,190,-100,190,1,22,5},{40,190,40,330,4,22,5}},
            {{250,310,-100,310,1,22,5}},
            {{710,310,900,310,2,32,5}},
            {{760,120,760,180,4,22,5}},
            {{100,300,-100,300,1,22,5}},
            {{570,200,900,200,2,2,6},{570,200,570,290,4,2,6}},
            {{640,300,900,300,2,30,6}},
            {{100,130,100,200,4,12,6}},
            {{215,300,-100,300,1,12,6}},
            {{600,300,900,300,2,12,6}},
            {{270,210,-100,210,1,2,7},{270,210,900,210,2,2,7},{270,210,270,290,4,2,7}},
            {{430,210,-100,210,1,2,7},{425,210,900,210,2,2,7},{430,210,430,290,4,2,7}},
            {{340,300,-100,300,1,2,7},{340,300,900,300,2,2,7}}
    };
    /**
     * Each row is one of four fixed 5-int patterns, starting with 256, 257, 258 or 259, and row 0
     * is always the 256 pattern. Here the 14 rows line up one-to-one with the 14 rows of
     * FIXPOINT_1.
     */
    public static final int[][] IMG_1={
            {256,270,281,284,293},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295}
    };
    /**
     * Paired index by index with IMG_1: a row starting with 256 in IMG_1 has {7,11,20,24,28} here,
     * 257 pairs with {8,8,17,17,26}, 258 with {9,12,18,21,29} and 259 with {10,19,22,27,30}. The
     * same pairing holds in all four scene sets, so changing a row in one table needs the matching
     * row in the other.
     */
    public static final int[][] BIN_1={
            {7,11,20,24,28},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30}
    };
    /**
     * Filled by createCover1 while the interface initializes; the call runs in field order after
     * IMG_1 and BIN_1.
     */
    public static final int[][] COVER_1= createCover1();

    /**
     * Builds ten 5-int rows whose last int is 1, 11, 21, 30, 31 or 41. Rows 3 and 5 are set field
     * by field and never assign index 0, so rect3 becomes {0,144,186,63,21}.
     */
    static int[][] createCover1() {
        // The outer array starts with ten null slots; every index 0 to 9 is assigned below, and a
        // skipped index would stay null for readers.
        int[][] rects = new int[10][];
        rects[0] = new int[]{625, 166, 90, 50, 1};
        rects[1] = new int[]{183, 207, 352, 133, 11};
        rects[2] = new int[]{303, 294, 100, 40, 21};
        int[] rect3 = new int[5];
        rect3[1] = 144;
        rect3[2] = 186;
        rect3[3] = 63;
        rect3[4] = 21;
        rects[3] = rect3;
        rects[4] = new int[]{535, 197, 131, 143, 30};
        int[] rect5 = new int[5];
        rect5[1] = 198;
        rect5[2] = 174;
        rect5[3] = 184;
        rect5[4] = 31;
        rects[5] = rect5;
        rects[6] = new int[]{186, 295, 35, 53, 21};
        rects[7] = new int[]{666, 125, 57, 222, 31};
        rects[8] = new int[]{722, 123, 80, 238, 41};
        rects[9] = new int[]{623, 287, 79, 62, 31};
        return rects;
    }

    /**
     * Same 5-int shape as COVER_1, with a last int of 1, 11, 21, 30 or 31.
     */
    public static final int[][] DOOR_WIN_1={
            {91,262,29,44,21},
            {157,256,17,116,21},
            {314,250,82,50,1},
            {553,248,52,88,11},
            {623,287,35,35,30},
            {723,241,30,106,31}
    };

    /**
     * Same entry layout as FIXPOINT_1, with 12 rows. Row 5, {110,240,110,240,4,12,6}, is kind 4
     * with identical start and end, so its y span has zero length.
     */
    public static final int[][][] FIXPOINT_0={
            {{200,348,-100,348,1,32,4}},
            {{40,300,-100,300,1,22,5}},
            {{200,300,-100,300,1,22,5}},
            {{630,320,900,320,2,22,5}},
            {{50,260,-100,260,1,12,6}},
            {{110,240,110,240,4,12,6}},
            {{690,320,900,320,2,22,6}},
            {{291,210,-100,210,1,2,7},{291,210,291,290,4,2,7}},
            {{365,210,-100,210,1,2,7}},
            {{497,280,-100,280,1,2,7},{497,280,900,280,2,2,7}},
            {{580,210,900,210,2,2,7}},
            {{618,200,900,200,2,2,7}}
    };
    /**
     * Uses the same four row patterns as IMG_1, in the order 256, then three 257 rows, three 258
     * rows and seven 259 rows.
     */
    public static final int[][] IMG_0={
            {256,270,281,284,293},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295}
    };
    /**
     * Row by row this follows IMG_0 through the fixed pattern pairing, so row 4 (258 there) holds
     * {9,12,18,21,29}.
     */
    public static final int[][] BIN_0={
            {7,11,20,24,28},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30}
    };
    /**
     * Filled by createCover0 when the interface initializes.
     */
    public static final int[][] COVER_0 = createCover0();

    /**
     * Builds twelve 5-int rows. Row 0 is set field by field without index 0, so it becomes
     * {0,70,28,292,31}, while rows 1 to 11 come from literals with no zero field.
     */
    static int[][] createCover0() {
        int[][] rects = new int[12][];
        int[] rect0 = new int[5];
        rect0[1] = 70;
        rect0[2] = 28;
        rect0[3] = 292;
        rect0[4] = 31;
        rects[0] = rect0;
        rects[1] = new int[]{29, 86, 98, 95, 21};
        rects[2] = new int[]{124, 160, 120, 170, 21};
        rects[3] = new int[]{240, 190, 47, 137, 21};
        rects[4] = new int[]{74, 294, 79, 64, 31};
        rects[5] = new int[]{552, 236, 60, 111, 31};
        rects[6] = new int[]{278, 227, 84, 67, 21};
        rects[7] = new int[]{362, 234, 33, 59, 1};
        rects[8] = new int[]{543, 222, 131, 85, 11};
        rects[9] = new int[]{754, 160, 56, 200, 31};
        rects[10] = new int[]{663, 168, 87, 59, 21};
        rects[11] = new int[]{667, 213, 26, 118, 21};
        return rects;
    }

    /**
     * All four rows end in 11 and share the COVER row shape.
     */
    public static final int[][] DOOR_WIN_0={
            {28,176,52,101,11},
            {73,118,41,63,11},
            {603,250,47,52,11},
            {689,225,59,116,11}
    };

    /**
     * Seventeen rows, each with one entry except row 9, which has kind 1 and kind 2 entries from
     * the same start {400,275}. The last six rows are all kind 4 from y 215 to 270, differing only
     * in x: 270, 320, 370, 450, 480 and 750.
     */
    public static final int[][][] FIXPOINT_2={
            {{200,320,-100,320,1,42,4}},
            {{100,300,-100,300,1,32,5}},
            {{716,300,900,300,2,32,5}},
            {{504,310,900,310,2,32,5}},
            {{127,280,-100,280,1,22,6}},
            {{180,280,-100,280,1,22,7}},
            {{620,280,900,280,2,22,7}},
            {{680,280,900,280,2,22,6}},
            {{270,290,-100,290,1,12,7}},
            {{400,275,-100,275,1,2,7},{400,275,900,275,2,2,7}},
            {{493,300,900,300,2,12,7}},
            {{270,215,270,270,4,2,7}},
            {{320,215,320,270,4,2,7}},
            {{370,215,370,270,4,2,7}},
            {{450,215,450,270,4,2,7}},
            {{480,215,480,270,4,2,7}},
            {{750,215,750,270,4,2,7}}
    };
    /**
     * Row 7 returns to the 258 pattern after row 5 and row 6 use 259, so the patterns are not
     * sorted by row and each index must be read on its own.
     */
    public static final int[][] IMG_2={
            {256,270,281,284,293},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {258,271,279,282,294},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {258,271,279,282,294},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295}
    };
    /**
     * Mirrors IMG_2 row by row through the fixed pairing; for instance row 7 holds {9,12,18,21,29}
     * because IMG_2 row 7 starts with 258.
     */
    public static final int[][] BIN_2={
            {7,11,20,24,28},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {9,12,18,21,29},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {9,12,18,21,29},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30}
    };
    /**
     * Filled by createCover2 when the interface initializes.
     */
    public static final int[][] COVER_2 = createCover2();

    /**
     * Builds nine rows. Rows 0 and 4 leave index 0 at 0, so rect4 is {0,121,38,230,41} and differs
     * from row 8, {764,121,38,230,41}, only in its first int.
     */
    static int[][] createCover2() {
        int[][] rects = new int[9][];
        int[] rect0 = new int[5];
        rect0[1] = 280;
        rect0[2] = 76;
        rect0[3] = 87;
        rect0[4] = 41;
        rects[0] = rect0;
        rects[1] = new int[]{730, 280, 52, 100, 41};
        rects[2] = new int[]{454, 330, 180, 64, 41};
        rects[3] = new int[]{240, 274, 73, 49, 21};
        int[] rect4 = new int[5];
        rect4[1] = 121;
        rect4[2] = 38;
        rect4[3] = 230;
        rect4[4] = 41;
        rects[4] = rect4;
        rects[5] = new int[]{42, 163, 200, 164, 31};
        rects[6] = new int[]{242, 167, 315, 129, 11};
        rects[7] = new int[]{562, 163, 200, 164, 31};
        rects[8] = new int[]{764, 121, 38, 230, 41};
        return rects;
    }

    /**
     * Thirteen rows in the COVER shape. Rows 3 to 8 all share {182,25,20,1} after their first int,
     * and rows 0 and 12 differ only in their first int (38 and 714), as do rows 1 and 11 (129 and
     * 645).
     */
    public static final int[][] DOOR_WIN_2={
            {38,236,50,105,21},
            {129,239,26,50,21},
            {188,240,22,48,21},
            {255,182,25,20,1},
            {304,182,25,20,1},
            {349,182,25,20,1},
            {420,182,25,20,1},
            {466,182,25,20,1},
            {516,182,25,20,1},
            {380,250,50,50,1},
            {590,240,22,48,21},
            {645,239,26,50,21},
            {714,236,50,105,21}
    };
    /**
     * Fifteen rows in the FIXPOINT layout. Row 7 lists its kind 2 entry before its kind 1 entry,
     * the opposite of the other two-entry rows, so code must not assume a fixed order of kinds
     * within a row.
     */
    public static final int[][][] FIXPOINT_3={
            {{200,320,-100,320,1,32,4}},
            {{620,310,900,310,2,52,5}},
            {{205,280,-100,280,1,22,5}},
            {{500,280,900,280,2,22,5}},
            {{712,300,900,300,2,42,5}},
            {{256,260,-100,260,1,12,7}},
            {{300,266,-100,266,1,12,7}},
            {{430,262,900,262,2,12,7},{430,262,-100,262,1,12,7}},
            {{510,268,900,268,2,12,7}},
            {{80,150,-100,150,1,12,6},{80,150,80,250,4,12,6}},
            {{160,150,-100,150,1,12,6},{160,150,160,250,4,12,6}},
            {{620,150,900,150,2,12,6},{620,150,620,250,4,12,6}},
            {{140,120,140,180,4,2,7}},
            {{320,120,320,180,4,2,7}},
            {{530,120,530,180,4,2,7}}
    };
    /**
     * Rows 9 to 11 use the 258 pattern between runs of 259, matching the kind 4 rows from y 150 to
     * 250 in FIXPOINT_3 rows 9 to 11.
     */
    public static final int[][] IMG_3={
            {256,270,281,284,293},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {257,257,278,278,287},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {258,271,279,282,294},
            {259,280,283,288,295},
            {259,280,283,288,295},
            {259,280,283,288,295}
    };
    /**
     * Paired row by row with IMG_3 in the same way as the other BIN tables.
     */
    public static final int[][] BIN_3={
            {7,11,20,24,28},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {8,8,17,17,26},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {9,12,18,21,29},
            {10,19,22,27,30},
            {10,19,22,27,30},
            {10,19,22,27,30}
    };
    /**
     * Filled by createCover3 when the interface initializes.
     */
    public static final int[][] COVER_3 = createCover3();

    /**
     * Builds 22 rows, the longest COVER list, with last ints of 11, 21, 31, 41 or 61.
     */
    static int[][] createCover3() {
        int[][] rects = new int[22][];
        rects[0] = new int[]{163, 293, 60, 36, 31};
        // Rows 1 and 2 skip index 0, giving {0,92,30,75,31} and {0,177,59,162,31}.
        int[] rect1 = new int[5];
        rect1[1] = 92;
        rect1[2] = 30;
        rect1[3] = 75;
        rect1[4] = 31;
        rects[1] = rect1;
        int[] rect2 = new int[5];
        rect2[1] = 177;
        rect2[2] = 59;
        rect2[3] = 162;
        rect2[4] = 31;
        rects[2] = rect2;
        rects[3] = new int[]{72, 229, 39, 97, 31};
        rects[4] = new int[]{130, 270, 25, 45, 31};
        rects[5] = new int[]{177, 157, 447, 137, 21};
        rects[6] = new int[]{129, 159, 47, 93, 21};
        rects[7] = new int[]{76, 158, 50, 38, 21};
        rects[8] = new int[]{626, 159, 47, 93, 21};
        rects[9] = new int[]{684, 158, 50, 38, 21};
        rects[10] = new int[]{288, 269, 187, 28, 21};
        // Rows 11 to 13 set index 0 but skip index 3, so row 11 becomes {84,95,81,0,11}; these are
        // the only rows in the COVER tables whose fourth int is 0.
        int[] rect11 = new int[5];
        rect11[0] = 84;
        rect11[1] = 95;
        rect11[2] = 81;
        rect11[4] = 11;
        rects[11] = rect11;
        int[] rect12 = new int[5];
        rect12[0] = 221;
        rect12[1] = 95;
        rect12[2] = 151;
        rect12[4] = 11;
        rects[12] = rect12;
        int[] rect13 = new int[5];
        rect13[0] = 431;
        rect13[1] = 95;
        rect13[2] = 153;
        rect13[4] = 11;
        rects[13] = rect13;
        // Rows 14 to 18 step down and left in small boxes from {733,185} to {651,274}, all ending
        // in 41.
        rects[14] = new int[]{733, 185, 26, 30, 41};
        rects[15] = new int[]{710, 212, 25, 25, 41};
        rects[16] = new int[]{688, 233, 25, 25, 41};
        rects[17] = new int[]{664, 258, 25, 25, 41};
        rects[18] = new int[]{651, 274, 25, 25, 41};
        rects[19] = new int[]{776, 314, 25, 53, 61};
        rects[20] = new int[]{521, 264, 112, 75, 41};
        rects[21] = new int[]{569, 330, 75, 41, 61};
        return rects;
    }

    /**
     * A single row, unlike the other DOOR_WIN lists.
     */
    public static final int[][] DOOR_WIN_3={
            {240,218,317,73,11}
    };

    /**
     * Nine rows of 12 ints in which the first and last ints are always equal, for example 269 and
     * 269 in row 0. Column 8 is -1 in row 0, then rises 3000, 5000, 18000, 32000, 54000, 64000,
     * 75000 across rows 1 to 7, and is 2 in row 8, so it is not ordered over the whole table.
     */
    public static final int[][] BUQIANG={
            {269,2,3,2,8,240,54,37,-1,320,40,269},
            {292,3,3,4,50,500,59,16,3000,200,100,292},
            {262,4,4,4,30,450,59,31,5000,300,60,262},
            {300,6,4,4,10,150,92,44,18000,600,30,300},
            {298,7,5,5,30,450,85,23,32000,600,60,298},
            {265,9,6,6,12,150,47,40,54000,600,30,265},
            {304,10,6,7,30,450,53,66,64000,900,60,304},
            {302,10,8,9,10,120,87,30,75000,900,30,302},
            {317,15,15,15,100,999,78,15,2,1500,100,317}
    };
    /**
     * Built by createShouqiang; rows have 10 ints, two fewer than BUQIANG rows, so index 10 and 11
     * do not exist here.
     */
    public static final int[][] SHOUQIANG= createShouqiang();

    /**
     * Returns three rows whose first and last ints are equal. Row 0 never sets index 8, so it
     * becomes {306,1,2,6,15,999,48,23,0,306}, while rows 1 and 2 hold 6000 and 15000 there.
     */
    static int[][] createShouqiang() {
        int[][] guns = new int[3][];
        int[] gun0 = new int[10];
        gun0[0] = 306;
        gun0[1] = 1;
        gun0[2] = 2;
        gun0[3] = 6;
        gun0[4] = 15;
        gun0[5] = 999;
        gun0[6] = 48;
        gun0[7] = 23;
        gun0[9] = 306;
        guns[0] = gun0;
        guns[1] = new int[]{290, 3, 2, 8, 20, 999, 56, 34, 6000, 290};
        guns[2] = new int[]{273, 4, 5, 6, 20, 999, 58, 24, 15000, 273};
        return guns;
    }

    /**
     * One row of nine ints, in which indexes 5 and 6 are both 267.
     */
    public static final int[][] DAODAN={
            {15,15,15,10,600,267,267,114,20}
    };
    /**
     * Four rows of five ints; every column strictly grows down the rows, such as column 2 going
     * 500, 1500, 3000, 5000 and column 4 going 5, 10, 15, 20.
     */
    public static final int[][] FANGJU={
            {4,3,500,100,5},
            {6,5,1500,150,10},
            {8,7,3000,200,15},
            {10,10,5000,250,20}
    };
    /**
     * Built by createPoints: 56 rows of four ints.
     */
    public static final int[][] POINTS = createPoints();

    /**
     * Every row is an int[4] filled field by field, so unset fields are 0. Index 0 is set only in
     * row 8, and rows 3, 7, 8, 27, 32, 36, 43 and 44 also leave index 1 at 0.
     */
    static int[][] createPoints() {
        // The 56 slots start null and each index 0 to 55 is assigned once below.
        int[][] points = new int[56][];
        int[] point0 = new int[4];
        point0[1] = 100;
        point0[2] = 40;
        point0[3] = 23;
        points[0] = point0;
        int[] point1 = new int[4];
        point1[1] = 72;
        point1[2] = 40;
        point1[3] = 26;
        points[1] = point1;
        int[] point2 = new int[4];
        point2[1] = 38;
        point2[2] = 40;
        point2[3] = 32;
        points[2] = point2;
        int[] point3 = new int[4];
        point3[2] = 40;
        point3[3] = 37;
        points[3] = point3;
        int[] point4 = new int[4];
        point4[1] = 119;
        point4[2] = 90;
        point4[3] = 29;
        points[4] = point4;
        int[] point5 = new int[4];
        point5[1] = 84;
        point5[2] = 90;
        point5[3] = 32;
        points[5] = point5;
        int[] point6 = new int[4];
        point6[1] = 45;
        point6[2] = 90;
        point6[3] = 35;
        points[6] = point6;
        int[] point7 = new int[4];
        point7[2] = 42;
        point7[3] = 45;
        points[7] = point7;
        int[] point8 = new int[4];
        // Row 8 is {45,0,42,45} and row 7 is {0,0,42,45}, so the two differ only in their first
        // int.
        point8[0] = 45;
        point8[2] = 42;
        point8[3] = 45;
        points[8] = point8;
        int[] point9 = new int[4];
        // Rows 9 to 22 share index 2 = 154 and index 3 = 40, with index 1 rising from 5 to 656 in
        // steps of about 50.
        point9[1] = 5;
        point9[2] = 154;
        point9[3] = 40;
        points[9] = point9;
        int[] point10 = new int[4];
        point10[1] = 55;
        point10[2] = 154;
        point10[3] = 40;
        points[10] = point10;
        int[] point11 = new int[4];
        point11[1] = 106;
        point11[2] = 154;
        point11[3] = 40;
        points[11] = point11;
        int[] point12 = new int[4];
        point12[1] = 157;
        point12[2] = 154;
        point12[3] = 40;
        points[12] = point12;
        int[] point13 = new int[4];
        point13[1] = 206;
        point13[2] = 154;
        point13[3] = 40;
        points[13] = point13;
        int[] point14 = new int[4];
        point14[1] = 257;
        point14[2] = 154;
        point14[3] = 40;
        points[14] = point14;
        int[] point15 = new int[4];
        point15[1] = 306;
        point15[2] = 154;
        point15[3] = 40;
        points[15] = point15;
        int[] point16 = new int[4];
        point16[1] = 356;
        point16[2] = 154;
        point16[3] = 40;
        points[16] = point16;
        int[] point17 = new int[4];
        // Row 17 is the one row in the 9 to 22 run whose index 3 is 48 instead of 40, and its
        // index 1 of 401 breaks the step of about 50.
        point17[1] = 401;
        point17[2] = 154;
        point17[3] = 48;
        points[17] = point17;
        int[] point18 = new int[4];
        point18[1] = 455;
        point18[2] = 154;
        point18[3] = 40;
        points[18] = point18;
        int[] point19 = new int[4];
        point19[1] = 505;
        point19[2] = 154;
        point19[3] = 40;
        points[19] = point19;
        int[] point20 = new int[4];
        point20[1] = 555;
        point20[2] = 154;
        point20[3] = 40;
        points[20] = point20;
        int[] point21 = new int[4];
        point21[1] = 605;
        point21[2] = 154;
        point21[3] = 40;
        points[21] = point21;
        int[] point22 = new int[4];
        point22[1] = 656;
        point22[2] = 154;
        point22[3] = 40;
        points[22] = point22;
        int[] point23 = new int[4];
        // Rows 23 to 26 repeat the first four index 1 values of the run above, except row 26 has
        // 156 instead of 157, and use 122 at index 2.
        point23[1] = 5;
        point23[2] = 122;
        point23[3] = 40;
        points[23] = point23;
        int[] point24 = new int[4];
        point24[1] = 55;
        point24[2] = 122;
        point24[3] = 40;
        points[24] = point24;
        int[] point25 = new int[4];
        point25[1] = 106;
        point25[2] = 122;
        point25[3] = 40;
        points[25] = point25;
        int[] point26 = new int[4];
        point26[1] = 156;
        point26[2] = 122;
        point26[3] = 40;
        points[26] = point26;
        int[] point27 = new int[4];
        point27[2] = 100;
        point27[3] = 45;
        points[27] = point27;
        int[] point28 = new int[4];
        // Rows 28 to 31 copy rows 9 to 11 exactly, while row 31 holds 156 where row 12 holds 157,
        // so the two groups are not identical.
        point28[1] = 5;
        point28[2] = 154;
        point28[3] = 40;
        points[28] = point28;
        int[] point29 = new int[4];
        point29[1] = 55;
        point29[2] = 154;
        point29[3] = 40;
        points[29] = point29;
        int[] point30 = new int[4];
        point30[1] = 106;
        point30[2] = 154;
        point30[3] = 40;
        points[30] = point30;
        int[] point31 = new int[4];
        point31[1] = 156;
        point31[2] = 154;
        point31[3] = 40;
        points[31] = point31;
        int[] point32 = new int[4];
        point32[2] = 116;
        point32[3] = 27;
        points[32] = point32;
        int[] point33 = new int[4];
        point33[1] = 32;
        point33[2] = 116;
        point33[3] = 24;
        points[33] = point33;
        int[] point34 = new int[4];
        point34[1] = 59;
        point34[2] = 116;
        point34[3] = 22;
        points[34] = point34;
        int[] point35 = new int[4];
        point35[1] = 84;
        point35[2] = 116;
        point35[3] = 20;
        points[35] = point35;
        int[] point36 = new int[4];
        point36[2] = 156;
        point36[3] = 50;
        points[36] = point36;
        int[] point37 = new int[4];
        point37[1] = 54;
        point37[2] = 156;
        point37[3] = 45;
        points[37] = point37;
        int[] point38 = new int[4];
        point38[1] = 103;
        point38[2] = 156;
        point38[3] = 45;
        points[38] = point38;
        int[] point39 = new int[4];
        point39[1] = 153;
        point39[2] = 156;
        point39[3] = 45;
        points[39] = point39;
        int[] point40 = new int[4];
        // Rows 40 to 42 equal rows 4 to 6 value for value, and row 43 is {0,0,90,43}.
        point40[1] = 119;
        point40[2] = 90;
        point40[3] = 29;
        points[40] = point40;
        int[] point41 = new int[4];
        point41[1] = 84;
        point41[2] = 90;
        point41[3] = 32;
        points[41] = point41;
        int[] point42 = new int[4];
        point42[1] = 45;
        point42[2] = 90;
        point42[3] = 35;
        points[42] = point42;
        int[] point43 = new int[4];
        point43[2] = 90;
        point43[3] = 43;
        points[43] = point43;
        int[] point44 = new int[4];
        // Rows 44 to 55 share index 2 = 110 and index 3 = 30, with index 1 running 0, 31, 64, 96,
        // 128, 162, 193, 227, 257, 288, 320 and 353.
        point44[2] = 110;
        point44[3] = 30;
        points[44] = point44;
        int[] point45 = new int[4];
        point45[1] = 31;
        point45[2] = 110;
        point45[3] = 30;
        points[45] = point45;
        int[] point46 = new int[4];
        point46[1] = 64;
        point46[2] = 110;
        point46[3] = 30;
        points[46] = point46;
        int[] point47 = new int[4];
        point47[1] = 96;
        point47[2] = 110;
        point47[3] = 30;
        points[47] = point47;
        int[] point48 = new int[4];
        point48[1] = 128;
        point48[2] = 110;
        point48[3] = 30;
        points[48] = point48;
        int[] point49 = new int[4];
        point49[1] = 162;
        point49[2] = 110;
        point49[3] = 30;
        points[49] = point49;
        int[] point50 = new int[4];
        point50[1] = 193;
        point50[2] = 110;
        point50[3] = 30;
        points[50] = point50;
        int[] point51 = new int[4];
        point51[1] = 227;
        point51[2] = 110;
        point51[3] = 30;
        points[51] = point51;
        int[] point52 = new int[4];
        point52[1] = 257;
        point52[2] = 110;
        point52[3] = 30;
        points[52] = point52;
        int[] point53 = new int[4];
        point53[1] = 288;
        point53[2] = 110;
        point53[3] = 30;
        points[53] = point53;
        int[] point54 = new int[4];
        point54[1] = 320;
        point54[2] = 110;
        point54[3] = 30;
        points[54] = point54;
        int[] point55 = new int[4];
        point55[1] = 353;
        point55[2] = 110;
        point55[3] = 30;
        points[55] = point55;
        // Each call builds and returns a new 56-row array, and only the field initializer calls
        // it.
        return points;
    }
}
