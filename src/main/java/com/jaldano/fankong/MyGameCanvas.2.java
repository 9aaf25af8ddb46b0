package com.jaldano.fankong;

public final class MyGameCanvas implements GameInterface{
    public static MyGameCanvas me;  
    /**
     * Scale factors applied to every coordinate below, which are written for an 800x480-style
     * layout and multiplied by dw or dh before drawing or hit testing.
     */
    public static float dw=1, dh=1;
    int moveY;
    int pressY;
    int selectChangjin;
    int shopTeachIndex;
    int useEquip;
    public int gameStatus=23;
    public int mX=0;
    public int mY=0;
    int shopMenu=4;
    int lightEquip;
    String[] buqiangBuy;
    String[] shouqiangBuy;
    String[] daodanBuy;
    String[] defendBuy;
    public int curChangjin;
    public int curGuanka;
    boolean moneyNoEnough;
    boolean shopTeach;
    GameEngine engine;

    /**
     * Handles a pointer drag for the current screen (gameStatus); only screens 0, 2, 3, 8, 9, 10,
     * 11, 12, 14, 18 and 19 react, and the others ignore the move.
     */
    void pointerMoved( int x, int y, int pointNum ) {
        switch (gameStatus) {
            case 0:
                switch (getPoint_MENU(x, y)) {
                    case 0:
                        GameDraw.addObject(4, (int)(dw*631), (int)(dh*372), 0, (byte)0, 250);
                        break;
                    case 1:
                        GameDraw.addObject(255, (int)(dw*7), (int)(dh*278), 0, (byte)0, 250);
                        break;
                    case 2:
                        GameDraw.addObject(252, (int)(dw*22), (int)(dh*376), 0, (byte)0, 250);
                        break;
                    case 3:
                        GameDraw.addObject(3, (int)(dw*710), (int)(dh*175), 0, (byte)0, 250);
                        break;
                    case 4:
                        GameDraw.addObject(253, (int)(dw*708), (int)(dh*280), 0, (byte)0, 250);
                        break;
                    case 5:
                        GameDraw.addObject(254, (int)(dw*738), (int)(dh*3), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // Tutorial step 4 forwards the drag to the tutorial controller; once the tutorial
                // is finished (teachStatus -1) or this is not a new game, normal aiming below
                // applies as well.
                if(engine.isNewGame&&engine.teachStatus==4){
                    engine.ctrlTeach(x, y);
                }
                if(!engine.isNewGame||engine.teachStatus==-1){
                    switch(engine.attackModel){
                        case 35: 
                            // Areas 0, 1, 8 and 9 are on-screen controls, so dragging over them
                            // does not move the aim or fire.
                            switch(getPoint_GamePlay(x, y)){
                                case 0:
                                case 1:
                                case 8:
                                case 9:
                                    break;
                                default:
                                    // picMove is called twice; each call is assumed to return the
                                    // same point for the same x and y.
                                    mX=picMove(x,y)[0];
                                    mY=picMove(x,y)[1];
                                    engine.isShoot=true;
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 3:
                // Stays null if shopMenu is not 4 to 7 (for example 17), so the equip checks under
                // cases 7 and 8 must first rule out shopMenu 17 before reading proBuy.
                String[] proBuy=null;
                switch(shopMenu){
                    case 4:
                        proBuy=buqiangBuy;
                        break;
                    case 5:
                        proBuy=shouqiangBuy;
                        break;
                    case 6:
                        proBuy=daodanBuy;
                        break;
                    case 7:
                        proBuy=defendBuy;
                        break;
                }
                // During the shop tutorial only a drag on the list area is accepted, and only at
                // tutorial step 1; every other button highlight is suppressed.
                if(shopTeach){
                    if(shopTeachIndex==1&&getPoint_Shop(x, y)==0){
                        dragMove(x, y);
                    }       
                }else if(!moneyNoEnough){
                    switch(getPoint_Shop(x, y)){
                        case 0:
                            dragMove(x, y);
                            break;
                        case 1:
                            GameDraw.addObject(243, (int)(dw*101), (int)(dh*14),(int)(dw*0), (int)(dh*144),(int)(dw*124), (int)(dh*46), 0, (byte)0, 10);
                            break;
                        case 2:
                            // With a click mode active the plain button frame is drawn; otherwise
                            // the next-level label is drawn unless this is the last stage
                            // (changjin 7, guanka 9), which has no next level.
                            if(GameEngine.clickModel!=-1)
                            {
                                GameDraw.addObject(243, (int)(dw*659), (int)(dh*14), 0, 0,(int)(dw*125), (int)(dh*48), 0, (byte)0, 250);
                            }
                            else if(curChangjin!=7||curGuanka!=9)
                            {
                                GameDraw.addObject(189, (int)(dw*640), (int)(dh*8),(int)(dw*0), (int)(dh*61),(int)(dw*143), (int)(dh*60), 0, (byte)0, 250);
                                GameDraw.drawNumber(227,(curChangjin+1), (int) (dw * 710), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 250, (int) (dh * 24), 0,true);
                                // The separator's x is pushed right by 19 pixels per digit of the
                                // stage number, and the level number starts 10 pixels after it;
                                // for stage 12, 710+2*19 = 748 and the level number starts at 758.
                                GameDraw.addObject(227, (int)(dw*(710+Tools.numberSome(curChangjin+1)*19)), (int)(dh*24),(int)(dw*204), (int)(dh*0),(int)(dw*10), (int)(dh*25), 0, (byte)0, 250);
                                GameDraw.drawNumber(227,(curGuanka+1), (int) (dw *(710+Tools.numberSome(curChangjin+1)*19+10)), (int) (dh * 24), (int) (dw * 20), (int) (dw * 0), 0, 250, (int) (dh * 24), 0,true);
                            }
                            break;
                        case 7:
                            // Shop tab 17 has no proBuy list, so equip feedback is skipped there.
                            if(shopMenu!=17){
                                // For the item already equipped, a highlight is drawn only when
                                // its state is not "能装备"; for any other item, image 204 marks an
                                // equippable one and 202 the rest.
                                if(useEquip==lightEquip){
                                    if(!proBuy[lightEquip].equals("能装备"))
                                        GameDraw.addObject(202, (int)(dw*350), (int)(dh*240), 0, (byte)0,10);
                                }else{
                                    if(proBuy[lightEquip].equals("能装备"))
                                        GameDraw.addObject(204, (int)(dw*350), (int)(dh*240), 0, (byte)0,10);
                                    else 
                                        GameDraw.addObject(202, (int)(dw*350), (int)(dh*240), 0, (byte)0,10);
                                }
                            }
                            break;
                        case 8:
                            // Tab 5 shows no button in this area; tab 17 always highlights it, and
                            // the others only when the item is equippable.
                            if(shopMenu!=5){
                                if(shopMenu==17)
                                    GameDraw.addObject(202, (int)(dw*360), (int)(dh*400), 0, (byte)0,250);
                                else if(proBuy[lightEquip].equals("能装备"))
                                    GameDraw.addObject(202, (int)(dw*360), (int)(dh*400), 0, (byte)0,10);
                            }
                            break;
                        case 10:
                            GameDraw.addObject(164, (int)(dw*280), (int)(dh*14), 0, 70, 140, 60, 0, (byte)0, 260);
                            break;
                        case 11:
                            GameDraw.addObject(164, (int)(dw*470), (int)(dh*14), 154, 70, 140, 60, 0, (byte)0, 260);
                            break;
                    }
                }
                break;
            case 8:
                switch(getPoint_GameOver(x, y)){
                    case 0:
                        GameDraw.addObject(222, (int)(dw*582), (int)(dh*134), 0, (byte)0, 250);
                        break;
                    case 1:
                        if(engine.overStatus==2)GameDraw.addObject(194, (int)(dw*550), (int)(dh*215), 0, (byte)0, 250);
                        break;
                    case 2:
                        GameDraw.addObject(224, (int)(dw*582), (int)(dh*337), 0, (byte)0, 250);
                        break;
                    case 3:
                        // The next-level button reacts only for overStatus 1, and the area 1
                        // button above only for overStatus 2.
                        if(engine.overStatus==1){
                            GameDraw.addObject(228, (int)(dw*670), (int)(dh*430),(int)(dw*0), (int)(dh*60),(int)(dw*122), (int)(dh*46), 0, (byte)0, 250);
                            // The digit-width offset is taken from curGuanka+1 while the numbers
                            // drawn are nextChangjin+1 and nextGuanka+1, so the spacing follows
                            // the current level's digit count.
                            GameDraw.drawNumber(227,(me.nextChangjin+1), (int) (dw * 720), (int) (dh * 440), (int) (dw * 20), (int) (dw * 0), 0, 350, (int) (dh * 24), 0,true);
                            GameDraw.addObject(227, (int)(dw*(720+Tools.numberSome(me.curGuanka+1)*19)), (int)(dh*440),(int)(dw*204), (int)(dh*0),(int)(dw*10), (int)(dh*24), 0, (byte)0, 350);
                            GameDraw.drawNumber(227,(me.nextGuanka+1), (int) (dw *(720+Tools.numberSome(me.curGuanka+1)*19+10)), (int) (dh * 440), (int) (dw * 20), (int) (dw * 0), 0, 350, (int) (dh * 24), 0, true);
                        }
                        break;
                    case 4:
                        GameDraw.addObject(243, (int)(dw*10), (int)(dh*430),(int)(dw*0), (int)(dh*144),(int)(dw*124), (int)(dh*46), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case 9:
                switch(getPoint_Suspend(x, y)){
                    case 0:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*152), 0, 0,(int)(dw*125), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 1:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*203), 0, (int)(dh*48),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 2:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*252), 0, (int)(dh*96),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 3:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*300), 0, (int)(dh*144),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    case 4:
                        GameDraw.addObject(243, (int)(dw*343), (int)(dh*348), 0, (int)(dh*192),(int)(dw*186), (int)(dh*48), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case 10:
            case 19:
                switch(getPoint_GAME_SET(x, y)){
                    default:
                        break;
                }
                break;
            case 11:
                switch(getPoint_GAME_FEED(x, y)){
                    case 0:
                        GameDraw.addObject(202,(int)(dw*540), (int)(dh*110), 0, (byte)0, 250);
                        break;
                    case 1:
                        GameDraw.addObject(202, (int)(dw*540), (int)(dh*240), 0, (byte)0, 250);
                        break;
                    case 2:
                        // The third feed button is highlighted only while the role's defence item
                        // is in use.
                        if(engine.role.defendIsUse)
                            GameDraw.addObject(202,(int)(dw*540), (int)(dh*370), 0, (byte)0, 250);
                        break;
                    case 3:
                        GameDraw.addObject(239, (int)(dw*30), (int)(dh*420), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case 12:
                switch(getPoint_GUANKA(x, y)){
                    case 10:
                        GameDraw.addObject(239, (int)(dw*80), (int)(dh*420), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            case 14:
                switch(getPoint_CHANGJIN(x, y)){
                    case 8:
                        break;
                    default:
                        // Area 8 does not change the selection, and -1 means no stage was hit;
                        // getPoint_CHANGJIN is evaluated again here, so it must give the same
                        // result for the same point.
                        if(getPoint_CHANGJIN(x, y)!=-1)selectChangjin=getPoint_CHANGJIN(x, y);
                        break;
                }
                break;
            case 18:
                switch(getPoint_GAME_COLLECT(x, y)){
                    case 0:
                        // Scrolling of the collection image is frozen while it shakes.
                        if(!engine.collectImgShake.isShake){
                            // The offset is applied only while the resulting image y stays within
                            // -500..20; a drag that would go past either end leaves moveY
                            // unchanged rather than clamping it.
                            if(engine.collectImgShake.imgY+y-pressY <= 20&&engine.collectImgShake.imgY+y-pressY >= -500)
                            moveY=y-pressY;
                        }
                        break;
                    case 1:
                        GameDraw.addObject(239, (int)(dw*30), (int)(dh*420), 0, (byte)0, 250);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
