package com.jaldano.fankong;
import com.sql.MySQL;

public final class MyGameCanvas implements GameInterface{
    public static MySQL sql;
    public static float dw=1;
    public static float dh=1;
    int moveY;
     int allY;
/**
 * Start coordinates and current coordinates have the same shape: one {x, y} pair per item in the
 * current tab.
 */
int [][] equipXY,equipCurXY;//装备初始坐标，装备当前坐标
    /**
     * strDefend_num holds the stored field name for each armour item, in the order the armour tab
     * lists them.
     */
    String [] buqiangBuy,shouqiangBuy,daodanBuy,defendBuy,strDefend_num=new String[]{"ment_num","vest_num","suit_num","armor_num"};
    /**
     * discount is in tenths, applied as price*discount/10. A value of 10 means full price.
     */
    int myMoney=0,discount=7;
    int [] buqiangBuy_num,daodanBuy_num,defendBuy_num,gemBuy_num,gemNum;
    public int curChangjin,curGuanka;
       int shopMenu=4;
       int lightEquip;
       boolean shopTeach;
       int shopTeachIndex;
       int shopIndex;
       int useEquip;
       int shopLightY;

    /** 绘制商店界面 */
    void drawShop(){
        int i, bigEquipType = 0, wordName = 191;
        int[] bigEquip = null, wordXY = null, wordNameXY = null;
        int[][] otherXY = null;
        int[][] gemXY = new int[][]{{20, -10},
                {20, -10},
                {20, -10},
                {20, -5}
        };
        int[][] buqiangXY = new int[][]{{0, 0},
                {0, -5},
                {0, 0},
                {0, -5},
                {0, -5},
                {0, -5},
                {0, -5},
                {0, -5},
                {0, 0}
        };
        int[][] shouqiangXY = new int[][]{{0, -5},
                {0, -5},
                {0, -10}
        };
        int[][] daodanXY = new int[][]{{-20, 0}
        };
        int[][] defendXY = new int[][]{{0, -5},
                {0, -10},
                {10, 0},
                {0, 0}
        };
        int[] buqiangRoot = new int[]{268, 291, 261, 299, 297, 264, 303, 301, 316};
        int[] shouqiangRoot = new int[]{305, 289, 272};
        int[] daodanRoot = new int[]{266};
        int[] defendRoot = new int[]{286, 311, 307, 263};
        int[] gemRoot = new int[]{91, 92, 90, 93};
        int[] bigEquipRoot = null;
        int[][] equipData = null;
        String[] buy = null;
        int[] num = null;
        int lev = 1;
        // 各分类标签的图层，选中的分类降一层
        int menbanlev_0 = lev;
        int menbanlev_1 = lev;
        int menbanlev_2 = lev;
        int menbanlev_3 = lev;
        int menbanlev_4 = lev;
        int[] buqiangName = new int[]{15, 10, 11, 14, 16, 19, 20, 21, 22};
        int[] shouqiangName = new int[]{23, 24, 26};
        int[] daodanName = new int[]{27};
        int[] defendName = new int[]{28, 29, 30, 31};
        int[] gemName = new int[]{36, 38, 37, 39};
        int[] buqiangNameEn = new int[]{44, 45, 44, 44, 45, 44, 46, 47, 48};
        int[] shouqiangNameEn = new int[]{49, 50, 50};
        int[] daodanNameEn = new int[]{51};
        int[] defendNameEn = new int[]{52, 53, 54, 55};
        GameDraw.addObject(240, 0, 0, 0, (byte) 0, lev);
        GameDraw.addObject(153, 14, 67, 0, (byte) 0, lev);
        // Item positions are recomputed from the scroll state at the start of every frame.
        // Everything drawn below reads equipCurXY, so this call must run before any item is
        // placed.
        equipCurXY = moveShop(moveY, allY, shopLightY, equipCurXY, equipXY);
        // Each tab swaps in parallel arrays: names, offsets, sprites, data and buy state. Every
        // array for a tab must be at least as long as equipCurXY, or the loops below index past
        // their end.
        switch (shopMenu) {
            case 4:
                bigEquipType = 87;
                wordXY = buqiangName;
                wordNameXY = buqiangNameEn;
                bigEquip = new int[9];
                otherXY = buqiangXY;
                bigEquipRoot = buqiangRoot;
                equipData = BUQIANG;
                buy = buqiangBuy;
                num = buqiangBuy_num;
                // Lowering the selected tab's layer by one makes its tab art draw differently from
                // the four unselected tabs.
                menbanlev_1--;
                break;
            case 5:
                bigEquipType = 88;
                wordXY = shouqiangName;
                wordNameXY = shouqiangNameEn;
                bigEquip = new int[3];
                bigEquip[0] = 30;
                bigEquip[1] = 30;
                bigEquip[2] = 10;
                otherXY = shouqiangXY;
                bigEquipRoot = shouqiangRoot;
                equipData = SHOUQIANG;
                buy = shouqiangBuy;
                menbanlev_2--;
                break;
            case 6:
                bigEquipType = 107;
                wordXY = daodanName;
                wordNameXY = daodanNameEn;
                bigEquip = new int[1];
                bigEquip[0] = -20;
                otherXY = daodanXY;
                bigEquipRoot = daodanRoot;
                equipData = DAODAN;
                buy = daodanBuy;
                num = daodanBuy_num;
                menbanlev_3--;
                break;
            case 7:
                bigEquipType = 106;
                wordXY = defendName;
                wordNameXY = defendNameEn;
                bigEquip = new int[4];
                otherXY = defendXY;
                equipData = FANGJU;
                bigEquipRoot = defendRoot;
                buy = defendBuy;
                num = defendBuy_num;
                menbanlev_4--;
                break;
            // The gem tab sets no buy array and no bigEquip, and it leaves wordNameXY unset. The
            // gem branch below must not touch them.
            case 17:
                /////宝石
                num = gemBuy_num;
                bigEquipType = 89;
                wordXY = gemName;
                otherXY = gemXY;
                bigEquipRoot = gemRoot;
                menbanlev_0--;
                break;
            default:
                break;
        }
        GameDraw.addObject(226, 155, 305, 0, (byte) 0, menbanlev_1);
        GameDraw.addObject(226, 230, 305, 0, (byte) 0, menbanlev_2);
        GameDraw.addObject(226, 305, 305, 0, (byte) 0, menbanlev_3);
        GameDraw.addObject(226, 380, 305, 0, (byte) 0, menbanlev_4);
        if (shopMenu == 17) {
            GameDraw.addObject(94, (int) (dw * 40), (int) (dh * 200), 0, (byte) 0, lev);
            for (i = 0; i < equipCurXY.length; i++) {
                GameDraw.addObject(207, (equipCurXY[i][0] + (int) (dw * 10)), (equipCurXY[i][1] + (int) (dh * 10)), 0, (byte) 0, lev);
                // The gem tab uses the same ±45*dh highlight band as the other tabs, but it draws
                // no equip or buy state.
                if (equipCurXY[i][1] >= shopLightY - (int) (dh * 45) && equipCurXY[i][1] <= shopLightY + (int) (dh * 45)) {
                    lightEquip = i;
                    GameDraw.addObject(bigEquipType, (int) (dw * 40), (int) (dh * 90), POINTS[wordXY[i]], 0, (byte) 0, lev);
                    GameDraw.addObject(bigEquipRoot[i], (int) (dw * 250), (int) (dh * 80), 0, (byte) 0, lev);
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                } else {
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                }
            }
        } else {
            if (shopMenu == 7) {
                GameDraw.addObject(30, (int) (dw * 37), (int) (dh * 216), 0, (byte) 0, lev);
            } else {
                GameDraw.addObject(172, (int) (dw * 37), (int) (dh * 196), 0, (byte) 0, lev);
            }
            for (i = 0; i < equipCurXY.length; i++) {
                // An item counts as highlighted when its y lies within 45*dh of shopLightY. With
                // dh=1 and shopLightY=200, that means y from 155 to 245. If several items fall in
                // the band, the last one wins. If none does, lightEquip keeps its value from the
                // previous frame, and the detail panels below use that stale index.
                if (equipCurXY[i][1] >= shopLightY - (int) (dh * 45) && equipCurXY[i][1] <= shopLightY + (int) (dh * 45)) {
                    lightEquip = i;
                    // The large preview is placed at 135 plus the tab's horizontal offset. Pistols
                    // are pushed 30 right and missiles 20 left. Rifles and armour keep a 0 offset
                    // because a new int array starts zeroed.
                    GameDraw.addObject(bigEquipRoot[i], (int) (dw * (bigEquip[i] + 135)), (int) (dh * 100), 0, (byte) 0, lev);
                    // Thumbnails are drawn at 0.5 scale with their coordinates doubled. For x=100,
                    // an offset of 0 and dw=1, the value passed is (100+0+40)*2 = 280. Keep the
                    // doubling and the 0.5 scale in step.
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                    GameDraw.addObject(bigEquipType, (int) (dw * 40), (int) (dh * 90), POINTS[wordXY[i]], 0, (byte) 0, lev);
                    GameDraw.addObject(wordName, (int) (dw * 30), (int) (dh * 140), POINTS[wordNameXY[i]], 0, (byte) 0, lev);
                    GameDraw.addObject(207, equipCurXY[i][0], equipCurXY[i][1], 0, (byte) 0, lev);
                    // Any entry whose buy text is not exactly "能装备" gets the extra 205 overlay.
                    // The comparison is on the literal string, so stored values must match it
                    // character for character.
                    if (!buy[i].equals("能装备")) {
                        GameDraw.addObject(205, equipCurXY[i][0], equipCurXY[i][1], 0, (byte) 0, 2);
                    }
                } else {
                    GameDraw.addObject(bigEquipRoot[i], ((equipCurXY[i][0] + (int) ((otherXY[i][0] + 40) * dw)) * 2), ((equipCurXY[i][1] + (int) ((otherXY[i][1] + 20) * dh)) * 2), 0.5f, 0.5f, 0, (byte) 0, 2);
                    GameDraw.addObject(207, equipCurXY[i][0] + (int) (dw * 10), equipCurXY[i][1] + (int) (dh * 0), 0, (byte) 0, 2);
                    if (!buy[i].equals("能装备")) {
                        GameDraw.addObject(205, equipCurXY[i][0], equipCurXY[i][1], 0, (byte) 0, 2);
                    }
                }
                // buy[lightEquip] and equipData[lightEquip] here read whatever highlight has been
                // found so far in this loop. If the highlighted item comes after useEquip in the
                // list, the check sees the previous frame's index.
                if (useEquip == i) {
                    if (buy[lightEquip].equals("能装备")) {
                        GameDraw.addObject(208, equipCurXY[i][0] + 20, equipCurXY[i][1] + 10, 0, (byte) 0, 2);
                    } else {
                        // For rifles, a negative value in column 8 suppresses the price and button
                        // art. The last rifle entry never shows the 197 price badge, even when
                        // column 8 is not negative.
                        if ((shopMenu != 4 || equipData[lightEquip][8] >= 0)) {
                            GameDraw.addObject(201, (int) (dw * (300 + 50)), (int) (dh * 240), 0, (byte) 0, lev);
                            if (!(shopMenu == 4 && lightEquip == BUQIANG.length - 1)) {
                                GameDraw.addObject(197, (int) (dw * 340), (int) (dh * 90), 0, (byte) 0, 6);
                            }
                        }
                    }
                }
            }
            // The action button for the highlighted item is drawn here only when it differs from
            // the item in use. When they match, the loop above has already drawn it next to that
            // item.
            if (useEquip != lightEquip) {
                if (buy[lightEquip].equals("能装备")) {
                    GameDraw.addObject(203, (int) (dw * 350), (int) (dh * 240), 0, (byte) 0, lev);
                } else {
                    if ((shopMenu != 4 || equipData[lightEquip][8] >= 0)) {
                        GameDraw.addObject(201, (int) (dw * 350), (int) (dh * 240), 0, (byte) 0, lev);
                        if (!(shopMenu == 4 && lightEquip == BUQIANG.length - 1)) {
                            GameDraw.addObject(197, (int) (dw * 340), (int) (dh * 90), 0, (byte) 0, 6);
                        }
                    }
                }
            }
        }
        switch (shopMenu) {
            case 4:
                // Rifles and pistols read their three bar counts from columns 1 to 3. Missiles and
                // armour start at column 0, so the table layouts differ per tab and the column
                // numbers are not interchangeable.
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 199), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][2]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 223), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][3]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 248), 0, (byte) 0, lev);
                }
                GameDraw.drawNumber(101, equipData[lightEquip][4], (int) (dw * 104), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                // The separator is placed after the number drawn from column 4, advancing 14*dw
                // for each unit returned by Tools.numberSome. Column 5 then starts 10 further on.
                // If Tools.numberSome returns 3, the separator sits at x = 104+42 = 146 and column
                // 5 starts at 156.
                GameDraw.addObject(101, (int) (dw * (104 + Tools.numberSome(equipData[lightEquip][4]) * 14)), (int) (dh * 274), (int) (dw * 142), (int) (dh * 0), (int) (dw * 10), (int) (dh * 18), 0, (byte) 0, lev);
                GameDraw.drawNumber(101, equipData[lightEquip][5], (int) (dw * (104 + Tools.numberSome(equipData[lightEquip][4]) * 14 + 10)), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);

                if (buy[lightEquip].equals("能装备")) {
                    GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][5], (int) (dw * 300), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][9], (int) (dw * 230), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][10], (int) (dw * 295), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.addObject(182, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                    GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                } else {
                    if (equipData[lightEquip][8] >= 0 && shopMenu == 4 && lightEquip != BUQIANG.length - 1) {
                        // Prices are scaled by discount in tenths and truncated by the int cast. A
                        // base of 1000 at discount 7 gives 700. A base of 999 gives 699.3, shown
                        // as 699.
                        GameDraw.drawNumber(142, (int) (equipData[lightEquip][8] * 1.0f * discount / 10f), (int) (dw * 380), (int) (dh * 95), (int) (dw * 13), (int) (dw * 0), 5, 6, (int) (dh * 15), 0, true);
                    }
                }
                break;
            case 5:
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 199), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][2]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 223), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][3]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 248), 0, (byte) 0, lev);
                }
                GameDraw.drawNumber(101, equipData[lightEquip][4], (int) (dw * 104), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                GameDraw.addObject(101, (int) (dw * (104 + Tools.numberSome(equipData[lightEquip][4]) * 14)), (int) (dh * 274), (int) (dw * 142), (int) (dh * 0), (int) (dw * 10), (int) (dh * 18), 0, (byte) 0, lev);
                GameDraw.drawNumber(101, equipData[lightEquip][5], (int) (dw * (104 + Tools.numberSome(equipData[lightEquip][4]) * 14 + 10)), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                if (!buy[lightEquip].equals("能装备")) {
                    GameDraw.drawNumber(142, (int) (equipData[lightEquip][8] * 1.0f * discount / 10f), (int) (dw * 380), (int) (dh * 95), (int) (dw * 13), (int) (dw * 0), 5, 6, (int) (dh * 15), 0, true);
                }
                break;
            case 6:
                for (i = 0; i < equipData[lightEquip][0]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 199), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 223), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][2]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 248), 0, (byte) 0, lev);
                }
                // For missiles, column 3 is drawn both as the stat value and in the purchase row.
                // Column 4, scaled by discount, is the unit cost. The quantity shown is always 1.
                GameDraw.drawNumber(101, equipData[lightEquip][3], (int) (dw * 104), (int) (dh * 274), (int) (dw * 14), (int) (dw * -4), 0, lev, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, equipData[lightEquip][3], (int) (dw * 300), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, (int) (equipData[lightEquip][4] * 1.0f * discount / 10f), (int) (dw * 230), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.drawNumber(101, 1, (int) (dw * 295), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.addObject(193, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                break;
            case 7:
                for (i = 0; i < equipData[lightEquip][0]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 219), 0, (byte) 0, lev);
                }
                for (i = 0; i < equipData[lightEquip][1]; i++) {
                    GameDraw.addObject(206, (int) (dw * (104 + i * 10)), (int) (dh * 243), 0, (byte) 0, lev);
                }
                if (buy[lightEquip].equals("能装备")) {
                    GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.drawNumber(101, equipData[lightEquip][3], (int) (dw * 300), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    // The stored count is parsed with Integer.parseInt, which throws if the
                    // fetched text is not a plain integer. The displayed amount is (column 3 minus
                    // stored count) times column 4. With 5, 2 and 100 it shows 300. strDefend_num
                    // must follow the same order as FANGJU for lightEquip to index both.
                    GameDraw.drawNumber(101, (FANGJU[lightEquip][3] - Integer.parseInt(sql.fetchData(1, strDefend_num[lightEquip]))) * FANGJU[lightEquip][4], (int) (dw * 230), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                    GameDraw.addObject(196, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                    GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                } else {
                    // Armour shows its price from column 2, not column 8 as the weapon tabs do.
                    GameDraw.drawNumber(142, (int) (equipData[lightEquip][2] * 1.0f * discount / 10f), (int) (dw * 380), (int) (dh * 95), (int) (dw * 13), (int) (dw * 0), 5, 6, (int) (dh * 15), 0, true);
                }
                break;
            case 17:
                /////宝石
                int[] gemSX = new int[]{98, 95, 96, 97};
                GameDraw.addObject(gemSX[lightEquip], (int) (dw * 90), (int) (dh * 200), 0, (byte) 0, lev);
                GameDraw.addObject(112, (int) (dw * 20), (int) (dh * 390), 0, (byte) 0, lev);
                GameDraw.drawNumber(101, num[lightEquip], (int) (dw * 230), (int) (dh * 410), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                // The gem price uses the same tenths discount. A gemNum of 50 at discount 7 shows
                // 35.
                GameDraw.drawNumber(101, (int) (gemNum[lightEquip] * 1.0f * discount / 10f), (int) (dw * 180), (int) (dh * 430), (int) (dw * 14), (int) (dw * -4), 0, 2, (int) (dh * 17), 0, true);
                GameDraw.addObject(201, (int) (dw * (300 + 60)), (int) (dh * 400), 0, (byte) 0, lev);
                break;
            default:
                break;
        }
        ///////////////////////我的钱
        GameDraw.addObject(197, (int) (dw * 467), (int) (dh * 434), 0, (byte) 0, 3);
        GameDraw.drawNumber(199, myMoney, (int) (dw * 496), (int) (dh * 439), (int) (dw * 13), (int) (dw * 0), 0, 3, (int) (dh * 15), 0, true);
        GameDraw.addObject(242, (int) (dw * 101), (int) (dh * 14), (int) (dw * 0), (int) (dh * 144),(int) (dw * 124),(int) (dh * 46), 0, (byte) 0, 3);
        // While a click mode is active, the level display is replaced by a plain panel.
        if (GameEngine.clickModel != -1) {
            GameDraw.addObject(242, (int) (dw * 659), (int) (dh * 14), 0, 0, (int) (dw * 125),(int) (dh * 48), 0, (byte) 0, 11);
        } else {
            GameDraw.addObject(189, (int) (dw * 640), (int) (dh * 8), (int) (dw * 0),(int) (dh * 0),(int) (dw * 143), (int) (dh*60), 0, (byte) 0, 11);
            // Scene and stage are stored zero-based and shown one-based. The separator and the
            // stage number shift right by 19*dw for each unit returned by Tools.numberSome.
            GameDraw.drawNumber(227, curChangjin+1, (int) (dw * 710), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 301,(int) (dh * 24), 0, true);
            GameDraw.addObject(227, (int) (dw * (Tools.numberSome(curChangjin+1) * 19 + 710)), (int) (dh * 24), (int) (dw * (204)), (int) (dh * 0), (int) (dw * 10), (int) (dh * 25), 0, (byte) 0, 301);
            GameDraw.drawNumber(227 , curGuanka + 1, (int) (dw * (Tools.numberSome(curChangjin + 1) * 19 + 710+10)), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 301, (int) (dh * 24), 0, true);
        }
        // shopIndex advances once per drawn frame. Every fifth frame the blinking sprites switch
        // to their alternate source rectangle. After int overflow the counter goes negative, but %
        // 5 is still 0 on multiples of five, so the rhythm continues.
        shopIndex++;
        if (shopIndex % 5 == 0) {
            GameDraw.addObject(164, (int) (dw * 280), (int) (dh * 14), 0, 0, 140, 60, 0, (byte) 0, 11);
        } else {
            GameDraw.addObject(164, (int) (dw * 280), (int) (dh * 14), 0, 70, 140, 60, 0, (byte) 0, 11);
        }
        if (shopIndex % 5 == 0) {
            GameDraw.addObject(164, (int) (dw * 470), (int) (dh * 14), 154, 0, 140, 60, 0, (byte) 0, 11);
        } else {
            GameDraw.addObject(164, (int) (dw * 470), (int) (dh * 14), 154, 70, 140, 60, 0, (byte) 0, 11);
        }
        // This extra overlay appears only when discount is 10. It flashes by swapping between full
        // size and 0.8 scale.
        if (discount == 10) {
            if (shopIndex % 5 == 0) {
                GameDraw.addObject(165, 0, 0, 0, (byte) 0, 11);
            } else {
                GameDraw.addObject(165, 0, 0, 0.8f, 0.8f, 0, (byte) 0, 11);
            }
        }
        ///////////////////////////////教学
        if (shopTeach) {
            switch (shopTeachIndex) {
                case 0:
                    GameDraw.addObject(181, 0, 90, 5, 235, 415, 68, 0, (byte) 0, 11);
                    GameDraw.addObject(181, 450, 400, 10, 106, 160, 60, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    }
                    break;
                case 1:
                    GameDraw.addObject(181, 200, 300, 24, 367, 333, 66, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 600), (int) (dh * 320), 0, (byte) 1, 11);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 600), (int) (dh * 320), 0, (byte) 1, 11);
                    }
                    break;
                case 2:
                    GameDraw.addObject(181, 0, 370, 13, 0, 411, 98, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 40), (int) (dh * 320), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 40), (int) (dh * 320), 0, (byte) 1, lev);
                    }
                    break;
                case 3:
                    GameDraw.addObject(181, 290, 290, 170, 105, 335, 112, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 260), (int) (dh * 320), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 260), (int) (dh * 320), 0, (byte) 1, lev);
                    }
                    break;
                case 4:
                    GameDraw.addObject(183, 60, 370, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 390), (int) (dh * 320), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 390), (int) (dh * 320), 0, (byte) 1, lev);
                    }
                    break;
                case 5:
                    GameDraw.addObject(185, 420, 240, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 370), (int) (dh * 260), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 370), (int) (dh * 260), 0, (byte) 1, lev);
                    }
                    break;
                case 6:
                    GameDraw.addObject(184, 450, 400, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 370), (int) (dh * 420), 0, (byte) 1, lev);
                    }
                    break;
                // The last step's pointer uses layer 101, so it stays above the level display
                // drawn at layer 11.
                case 7:
                    GameDraw.addObject(181, 500, 10, 17, 172, 161, 58, 0, (byte) 0, 11);
                    if (shopIndex % 5 == 0) {
                        GameDraw.addObject(99, (int) (dw * 665), (int) (dh * 20), 0, (byte) 1, 101);
                    } else {
                        GameDraw.addObject(110, (int) (dw * 665), (int) (dh * 20), 0, (byte) 1, 101);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
