/*
 * Runs the in-game screen: a hunter, moved by the keypad or by touch, charges a power bar and
 * fires arrows at ghosts, with banner images above and below the play area. The constructor calls
 * resetObjects, which builds the resource objects, loads their images, creates sprites, sets round
 * state and starts a timer that runs GameAnimation every 50 ms. paint both draws and advances the
 * game: gameDrawSection draws the layers, counts down the ready screen, runs checkBounds,
 * checkCollision, AIOfGame, gameover and gameWin while play is running, and then shows the
 * end-of-round images. Key and pointer handlers mostly just set flags such as moveLeftB,
 * fillPowerB and moveArrowB, which checkBounds reads on the next paint. Several static fields
 * (boolgamebegin, boolPause, CurrentScreen, AdsHeightDisplacement) are shared across instances,
 * and MenuCanvas and LoadingCanvas images must be loaded before this canvas is built.
 */
package midaRex;

import midaRex.resource.Arrow;
import midaRex.resource.Background;
import midaRex.resource.Blood;
import midaRex.resource.Ghosts;
import midaRex.resource.Hunter;
import midaRex.resource.Moon;
import midaRex.resource.Sound;
import midaRex.resource.SoundButton;
import midaRex.resource.Tree;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas {

    int lastX = 0, lastY = 0, man_x, man_y, water_x, water_y;
    Timer timer1;
    int MaxMenuItem = 1;
    public int p, framenum = 0, s = 0, st = 0;
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Pixels by which both banners are pushed toward the screen edges; set to 15 on screens 320 px
     * tall or less, otherwise 0.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * Index 0 enables selecting the top banner and index 1 the bottom one; read by
     * selectedMenuMinMaxValue.
     */
    public static boolean isAdsOn[] = {true, true};
    public static int k = 0;
    public static Image imgbg, imgpowerballon, imgballoon, imgman, imgcoin, imgwater, imggate;
    public Sprite balloonsprite, mansprite, imgcoinsprite;
    public Image imgmanlevel2, imgmanLevel3, imggift;
    public Image exitBackground;
    public Sprite manlevel2, manlevel3;
    /**
     * Focus index: 0 is the top banner, MaxMenuItem (1) is the game, and MaxMenuItem + 1 is the
     * bottom banner.
     */
    int selectedMenu = 1;
    int tempScreenW = 0, tempScreenH = 0;
    int count5 = 0, maxbg = 2, maxcoin = 3, maxballoon = 4;
    int selectedMenuMinValue, selectedMenuMaxValue;
    public boolean boolbackslow = true, boolbackfast = false, bool1 = false, boolmanleftmove = true, boolcollide = false, collision=true;
    /**
     * Cleared by sizeChanged when the canvas size differs from the constants; while false, paint
     * shows only the orientation notice and key and pointer input is ignored.
     */
    boolean screen_size = true;
    int random_x = 0, y, tempX = 0, tempY = 0, x = 0, n = 0, MaxCol_man1 = 2, Tempx, Tempy;
    int MaxRow_man1 = 1;
    /**
     * power grows by increasePowerRect on each paint while charging and is drawn as a bar power *
     * 2 px tall.
     */
    public int f, d, c, power = 0, count3;
    public boolean booldrawballon = true, boolforCounter = true, boolmanmovement = false, boolballoonrandom = false, boolforframe = false, boolleftmove = false, boolrightmove = false, booldownmove = false, boolupmove = false, boolmandied = false,
            boolmanmovedown = true, bool = false, boolmanmoveup = true;
    public static boolean boolmanmoveright = true, boolexit = false, boolPause = false, boolReady = true, boolgamebegin = true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public Image imgovr;
    private boolean boolwater = false;
    public boolean boolwin = false;
    Image imageEx[] = new Image[2];
    public boolean boolman1 = true, boolman2 = false, level = false;
    public int t = 0, count6 = 0;
    private boolean boolrandom = false;
    public boolean level1 = true, level2 = false, level3 = false, boollevelimg3 = true, boollevelimg2 = true, boolcollide1 = false;
    /**
     * count_2 and count_3 are frame counters that delay gameoverB and gameWinB after their
     * conditions first hold; count drives the level-clear image switch.
     */
    private int count_1 = 0, count_2 = 0, count = 0;
    private Image imglevel2, imglevel3;
    public boolean boolframe = false, boolmanup = false;
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3, CurrentScreen = GScreen;
    private Image imglevelup;
    private int count_3 = 0;
    private boolean boollevelup = false;
    private int count8 = 0;
    private boolean movement;
    Hauntedroad AppMidlet;
    Background gameBackground;
    Moon moon;
    Tree tree;
    Ghosts ghost;
    Arrow arrow;
    Hunter hunter;
    Blood blood;
    private Sound gameSound;
    private SoundButton sound;
    int maxCheez = 4, i = 0;
    FullScreenAd fsa;
    public int scoreS, scoreM, tomLife;
    /**
     * mTimer is one shared paint counter, reused for the ready countdown, the AIOfGame tick, the
     * level-clear delay and the game-over delay, and reset to 0 at each phase change.
     */
    int mTimer, mBalloonRandomNo, mBulletTimer, mNoOfBullet, timer, timr;
    /**
     * Movement flags stay set from key or pointer press until release; the frame flags are
     * one-shot and are cleared by checkBounds after use.
     */
    boolean moveLeftB, moveRightB, moveUpB, moveDownB, frameLeftB, frameRightB;
    /**
     * Play-area edges: the top and bottom bounds sit inside the banner height taken from
     * MenuCanvas.addImg.
     */
    public int mBoundLeftX, mBoundRightX, mBoundUpY, mBoundDownY;
    String str_score = "";
    public static double score, MAXscore = 0;
    Sprite balloonLeftSprite;
    int balloonLeft;
    boolean nextLevelB;
    Image levelClearImage, gameOverImage;
    int stageNo, mTimerRange;
    public boolean gameoverB, gamePauseB, gameReadyB;
    public Image imgReady, imgLeft, imgRight, imgPause;
    Sprite tomScoreSprite, jerryScoreSprite, totalScoreSprite, catchMeSprite;
    Image tempImg;
    Image tomScoreImage, jerryScoreImage, catchMeImage, jerryWinImage;
    Image winImage, blastImage;
    boolean gameReady;
    public Graphics g;
    int increasePowerRect;
    int S, B, P;
    public int x1, y1, x2, y2, x3, y3;
    boolean gameBool, tomBool, jerryBool, gameWinB;
    public int R, MaxPosition;
    int point, gametimer;
    /**
     * hunterLifeB latches once a life is lost to the third ghost passing the hunter, so that a
     * single pass costs only one life; setInitials clears it.
     */
    public boolean fillPowerB, moveArrowB, hunterLifeB;
    /**
     * ghostCounter counts arrow hits and is also the score shown on the result screen.
     */
    int arrowLeft, ghostCounter;
    public int powerTemp;
    private int hunterLife;
    private Image buttonImage;
    private int ghostCounterr;

    GameCanvas(Hauntedroad appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        // With ScreenH = 320, the top banner's lower edge lands at 50 - 15 = 35 and the bottom
        // banner's top at 320 - 50 + 15 = 285.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // tempScreenW and tempScreenH hold the smaller and larger screen sides, whichever way the
        // device reports them.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        // fsa must exist before resetObjects, because loadImage calls fsa.LoadImages.
        fsa = new FullScreenAd(AppMidlet);
        resetObjects();
    }

    /**
     * The order matters: the objects are built before loadImage calls their loaders, sprites are
     * created from those images, setInitials then positions the sprites, and startTimer runs last.
     */
    void resetObjects() {
        gameBackground = new Background(this);
        moon = new Moon(this);
        tree = new Tree(this);
        ghost = new Ghosts(this);
        arrow = new Arrow(this);
        hunter = new Hunter(this);
        blood = new Blood(this);
        gameSound = new Sound();
        sound = new SoundButton(this);

        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        setInitials();
        startTimer();
    }

    /**
     * Sets the wrap range for HandleUp and HandleDown; with both banners on, the range is 0..2,
     * and with both off it is 1..1, so focus never leaves the game.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {//+1 for the bottom ad selection
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Resets everything a new round needs; it reads the sound, arrow and hunter sprites, so
     * createSprite must already have run.
     */
    public void setInitials() {
        gameBackground.loadImage();

        R = ScreenH / 6;
        
        // Every round opens on the ready screen, which gameDrawSection clears after its countdown.
        gameReadyB =true;
        gamePauseB = false;
        gameoverB = false;
        gameWinB = false ;
        nextLevelB = false;
        moveArrowB = false;
        sound.getSprite().setFrame(0);
        // Puts the sound button at the top-right corner, just below the top banner.
        sound.setPosition(ScreenW - sound.getSprite().getWidth(), MenuCanvas.addImg.getHeight());
        hunterLifeB = false;

        boolgamebegin = true;
        selectedMenu = 1;
        power = 0;
        arrowLeft = 15;
        
        
        // The power step is a fortieth of the height and checkBounds stops adding once power
        // reaches ScreenH / 4. For ScreenH 320 the step is 8 and the cap is 80, reached in 10
        // paints, and the drawn bar is then 160 px, filling the ScreenH / 2 outline.
        increasePowerRect = ScreenH / 40;
        

        //Menu->BG BOUNDS
        mBoundLeftX = 0;
        // The right bound is the full width; the touch areas in calculateSelectionitem use these
        // bounds.
        mBoundRightX = getWidth();
        mBoundUpY = MenuCanvas.addImg.getHeight();
        mBoundDownY = this.getHeight() - MenuCanvas.addImg.getHeight();
       
        gameBackground.setCoordinates();
        hunterLife = 5;
        ghost.setInitials();
        arrow.setPosition();
        arrow.setInitialFrame();
        arrow.setVisible(false);
        blood.bloodSprite.setVisible(false);
        hunter.setPosition();
        hunter.setInitialFrame();
        mTimer = 0;
        stageNo = 1;
        
        S = 150;
        B = 50;
        P = 40;
        
        mTimerRange = 4;
        count = 0;
        count_1 = 0;
        count_2 = 0;
        count_3 = 0;
        ghostCounter = 0;
        point = 0;
        gametimer = 50;
        MaxPosition = 3;
    }

    /**
     * Only the exact size given in Constants counts as valid; any other size, such as a rotated
     * screen, pauses play through paint.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);


        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);

    }

    /**
     * Any screen other than GScreen or FSAScreen gets only the dark fill.
     */
    protected void paint(Graphics g) {
        if (!screen_size) {
            boolgamebegin = false;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        // The clip is reset so that drawing left clipped by an earlier paint cannot hide this
        // frame.
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            gameDrawSection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }

    /**
     * Layers are drawn back to front, so the tree foreground covers the hunter and arrow and the
     * blood sits above the tree. Game logic runs after drawing, so any change it makes appears on
     * the next paint.
     */
    public void gameDrawSection(Graphics g) {
        //background
        gameBackground.draw(g);
        //moon
        moon.draw(g);
        //smallghost
        ghost.draw(g);
        //hunter
        hunter.draw(g);
        //arrow   
        arrow.draw(g);
        //Foreground
        tree.draw(g);
        //blood
        blood.draw(g);
        //sound
        sound.drawGameSound(g);
        
        //buttons
        
        g.drawImage(buttonImage,mBoundLeftX,ScreenH-MenuCanvas.addImg.getHeight()-buttonImage.getHeight(),0);
        
        
        //arrow count
        g.setColor(255, 255, 0);
        // Counter columns are fixed fractions of the width; with ScreenW 240 the arrow label is
        // centred at 210 - 15 - 5 = 190 and the ghost label at 60 - 15 = 45.
        g.drawString("arrow", 7 * ScreenW / 8 - ScreenW / 16 - 5, mBoundUpY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 0);
        g.drawString("" + arrowLeft + " ", 7 * ScreenW / 8 - ScreenW / 16 - 5, mBoundUpY + ScreenH / 20, Graphics.TOP | Graphics.HCENTER);
        
        //ghost count
        g.setColor(255, 255, 0);
        g.drawString("ghost", ScreenW / 4 - ScreenW / 16, mBoundUpY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 0);
        g.drawString("" + ghostCounter + " ", ScreenW / 4 - ScreenW / 16, mBoundUpY + ScreenH / 20, Graphics.TOP | Graphics.HCENTER);
        
        
        g.setColor(255, 255, 0);
        g.drawString("life", ScreenW / 2, mBoundUpY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 0);
        g.drawString("" + hunterLife + " ", ScreenW / 2, mBoundUpY + ScreenH / 20, Graphics.TOP | Graphics.HCENTER);
        
        //Powerbar
        g.setColor(255, 255, 0);
        // The filled bar grows down from a quarter of the height, while the red outline is a fixed
        // ScreenH / 2 tall.
        g.fillRect(ScreenW / 16 - ScreenW / 48, ScreenH / 4, ScreenW / 48, power * 2);
        g.setColor(255, 0, 0);
        g.drawRect(ScreenW / 16 - ScreenW / 48, ScreenH / 4, ScreenW / 48, ScreenH / 2);
        
        //Pause Condition
        if (gamePauseB) {
            // While paused, the music is stopped and the arrow hidden on every paint.
            drawPause(g);
            gameSound.stop(Sound.BG_SOUND);
            arrow.arrowSprite.setVisible(false);
        }
        //Ready Screen
        if (gameReadyB) {
            drawReady(g);
            // The test runs before the increment, so the ready image is shown on 81 paints and the
            // 82nd ends it; mTimer is left at 1 afterwards.
            if (mTimer > 80) {
                gameReadyB = false;
                playMusicUnlessMuted();
                mTimer = 0;
            }
            mTimer++;
        }
        if (boolgamebegin) {
            // Logic steps run only when no phase flag is set. Input is applied first so that
            // collisions see the new positions, and the end checks run last.
            if (!nextLevelB && !gameoverB && !gamePauseB && !gameReadyB && !jerryBool && !gameWinB) {//game Running
                checkBounds();
                checkCollision();
                AIOfGame();
                gameover();
                gameWin();
            }
        }
        if (nextLevelB) {
            // The first 50 paints show the win image; after that the level-clear image stays until
            // mTimer reaches a multiple of 50.
            if (count < 50) {
                count++;
                g.drawImage(winImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                if (mTimer % 50 == 0) {
                    mTimer = 0;
                    count = 0;
                    nextLevelB = false;
                    // A loaded full-screen ad takes over the canvas; without one, play resumes
                    // directly.
                    if (fsa.addImg != null) {
                        boolgamebegin = false;
                        CurrentScreen = FSAScreen;
                    } else {
                        boolgamebegin = true;
                        playMusicUnlessMuted();
                    }
                } else {
                    mTimer++;
                }
            }
        }
        if (gameoverB) {
            // count_2 is cleared here so that a later round again waits its frames before game
            // over.
            count_2 = 0;
            // mTimer carries on from play, so the game-over image shows until mTimer next reaches
            // a multiple of 60. After that it is reset to 0 and the result screen is drawn on
            // every later paint. For example, entering at 37 gives 23 image frames.
            if (mTimer % 60 == 0) {
                exit(g);
                mTimer = 0;

            } else {
                g.drawImage(gameOverImage, getWidth() / 2 - gameOverImage.getWidth() / 2, getHeight() / 2 - gameOverImage.getHeight() / 2, 0);
                mTimer++;
            }
        }
        if (gameWinB) {
            // The win image is kept on screen with no exit path here; the back button leaves.
            gameSound.stop(Sound.BG_SOUND);
            count_3 = 0;
            g.drawImage(winImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            mTimer++;
        }

        // Banners and the back button are drawn last so they stay on top of every phase image.
        drawAdd(g);
        //draw back button
        drawBack(g);
    }

    private void playMusicUnlessMuted() {
        // Sound button frame 0 means sound is on; pointerPressed switches to frame 1 to mute.
        if (sound.getSprite().getFrame() == 0) {
            gameSound.play(Sound.BG_SOUND);
        }
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ScreenW / 2 - imgPause.getWidth() / 2, ScreenH / 2 - imgPause.getHeight() / 2, 0);
    }

    public void drawLeftButton(Graphics g) {
    }

    public void drawRightButton(Graphics g) {
    }

    public void drawTotalScore(Graphics g) {
    }

    public void AIOfGame() {
        ghost.AIofGhosts();
        
        try {
            // A failure in the ghost sound is printed and swallowed, so the rest of the tick still
            // runs.
            if (ghost.isSoundActive() == true) {
                gameSound.play(Sound.GHOST_SOUND);
            }
        } catch (Exception e) {

            System.out.println("Exception in Ghost Soud :" + e);
        }
        
        // hide the arrow once it leaves the screen
        if (arrow.getSprite().getX() > ScreenW || arrow.getSprite().getX() < 0) {
            arrow.setVisible(false);
            moveArrowB = false;
        }
        // The counter wraps at 10000 so that the modulo tests in gameDrawSection keep working.
        if (mTimer >= 10000) {
            mTimer = 0;
        } else {
            mTimer++;
        }
    }

    /**
     * Each ghost is tested in turn against the arrow. A hit hides both, moves the single blood
     * sprite to the ghost and counts a kill. Sprite.collidesWith returns false if either sprite is
     * hidden, so a hidden ghost or arrow cannot score twice.
     */
    public void checkCollision() {
        if (ghost.ghost1Sprite.collidesWith(arrow.getSprite(), true)) {
            arrow.setVisible(false);
            moveArrowB = false;
            ghost.ghost1Sprite.setVisible(false);
            ghost.soundActive = false;
            x1 = ghost.ghost1Sprite.getX();
            y1 = ghost.ghost1Sprite.getY();
            blood.bloodSprite.setPosition(x1, y1);
            blood.bloodSprite.setVisible(true);
            ghostCounter++;
        }
        if (blood.bloodSprite.isVisible() == true) {
            // The blood splash is hidden and rewound once its animation reaches frame 4; the check
            // repeats after each ghost because each hit can re-show the same sprite.
            if (blood.bloodSprite.getFrame() == 4) {
                blood.bloodSprite.setVisible(false);
                blood.bloodSprite.setFrame(0);
            }
        }

        if (ghost.ghost2Sprite.collidesWith(arrow.getSprite(), true)) {
            arrow.setVisible(false);
            moveArrowB = false;
            ghost.ghost2Sprite.setVisible(false);
            ghost.soundActive = false;
            x2 = ghost.ghost2Sprite.getX();
            y2 = ghost.ghost2Sprite.getY();
            blood.bloodSprite.setPosition(x2, y2);
            blood.bloodSprite.setVisible(true);
            ghostCounter++;
        }
        if (blood.bloodSprite.isVisible() == true) {
            if (blood.bloodSprite.getFrame() == 4) {
                blood.bloodSprite.setVisible(false);
                blood.bloodSprite.setFrame(0);
            }
        }

        
        if (ghost.ghost3Sprite.collidesWith(arrow.getSprite(), true)) {
            System.out.println("ghost3Sprite.collidesWith");
            arrow.setVisible(false);
            moveArrowB = false;
            ghost.ghost3Sprite.setVisible(false);
            ghost.soundActive = false;
            x3 = ghost.ghost3Sprite.getX();
            y3 = ghost.ghost3Sprite.getY();
            blood.bloodSprite.setPosition(x3, y3);
            blood.bloodSprite.setVisible(true);
            ghostCounter++;
        }
        
        if (blood.bloodSprite.isVisible() == true) {
            if (blood.bloodSprite.getFrame() == 4) {
                blood.bloodSprite.setVisible(false);
                blood.bloodSprite.setFrame(0);
            }
        }
        
        
        // Losing a life needs the third ghost to be visible and wholly to the right of the
        // hunter's right edge; the latch stops this from repeating on each paint.
        if (ghost.ghost3Sprite.isVisible()) {
            if (ghost.ghost3Sprite.getX() > (Hunter.hunterSprite.getX() + Hunter.hunterSprite.getWidth()) && !hunterLifeB) {
                hunterLife--;
                hunterLifeB = true;
            }
        }
    }

    public void gameover() {
        // The end condition must hold on three calls before game over: count_2 goes 0 to 1 to 2,
        // and the third call sets gameoverB.
        if (arrowLeft <= 0 || hunterLife <= 0) {
            if (count_2 < 2) {
                count_2++;
            } else {
                gameoverB = true;

            }
        }
    }

    public void gameWin() {
        // Winning needs 10 kills or more, so kills past 10 during the delay still win.
        if (ghostCounter >= 10) {
            // After the tenth kill, count_3 counts five calls and the sixth sets gameWinB.
            if (count_3 < 5) {
                count_3++;
            } else {
                gameWinB = true;

            }
        }
    }

    /**
     * Consumes the input flags once per paint. Only one of move left, move right, aim down, aim up
     * or charge applies, in that order, so charging stops while any direction is held.
     */
    public void checkBounds() {
        if (frameLeftB) {
            frameLeftB = false;
            hunter.setLeftFrame();
        } else if (frameRightB) {
            frameRightB = false;
            hunter.setRightFrame();
        }

        // Walking hides the arrow and scrolls the background and trees the opposite way, so the
        // hunter appears to travel.
        if (moveLeftB) {
            arrow.setVisible(false);
            hunter.leftMovement();
            gameBackground.repeatRight();
            tree.treeRightMovement();
        } else if (moveRightB) {
            arrow.setVisible(false);
            hunter.rightMovement();
            gameBackground.repeatLeft();
            tree.treeLeftMovement();
        } else if (moveDownB) {
            arrow.setVisible(false);
            hunter.setRDownFrame();
            hunter.setLDownFrame();
        } else if (moveUpB) {
            arrow.setVisible(false);
            hunter.setRUpFrame();
            hunter.setLUpFrame();
        } // power charge
            else if (fillPowerB) {
            if (power < ScreenH / 4) {
                power = power + increasePowerRect;
                powerTemp=power;
                
            }
        }
        
        // The arrow frame follows the hunter frame: hunter frames 20 to 23 map to 0 and 24 to 27
        // map to 10, and any other frame is copied as is. Arrow frames 10 to 19 fly left and 0 to
        // 9 fly right, so hunter frame 22 gives frame 0 and a right shot, and frame 15 gives a
        // left shot.
        if (moveArrowB) {
            
            if(Hunter.getSprite().getFrame() >= 20 && Hunter.getSprite().getFrame() < 24){
                
                arrow.getSprite().setFrame(0);
            }
            else if (Hunter.getSprite().getFrame() >= 24 && Hunter.getSprite().getFrame() < 28) {
                
                arrow.getSprite().setFrame(10);
            }else{
                
               arrow.getSprite().setFrame(Hunter.getSprite().getFrame());
            }
            
            // Frame and visibility are reapplied on each paint until AIOfGame or a collision
            // clears moveArrowB.
            arrow.setVisible(true);
            if(arrow.getSprite().getFrame() >= 10 && arrow.getSprite().getFrame()<=19){
                arrow.moveLeftArrow();
            }
             if(arrow.getSprite().getFrame() >= 0 && arrow.getSprite().getFrame()<=9){
                arrow.moveRightArrow();
            }
        }

        }
    
 
    public void loadImage() {
        // One IOException skips the rest of this block's images, but the component loaders after
        // the catch still run.
        try {
            // LoadingCanvas.scaleImage resizes each image to a fraction of the screen, so layout
            // scales with the device.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), ScreenW, 50);
            winImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/win.png"), ScreenW, ScreenH);
            gameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), (int) (ScreenW * 0.8083333333333333), (int) (ScreenH * 0.3375));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int) (ScreenW * 0.5875), (int) (ScreenH * 0.24375));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), ScreenW, ScreenH);
            buttonImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/btn.png"), (int) (ScreenW * 0.125), (int) (ScreenH * 0.09375));
            
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.loadImage();
        moon.loadImage();
        ghost.loadImage();
        tree.loadImage();
        arrow.loadImage();
        hunter.loadImage();
        blood.loadImage();
        sound.load();
    }

    /**
     * Must run after loadImage, since the sprites are built from the loaded images.
     */
    public void createSprite() {
        ghost.createSprite();
        arrow.createSprite();
        hunter.createSprite();
        blood.createSprite();
        sound.createSprite();

    }

    public void keyPressedMenu(int keyCode) {

        switch (keyCode) {
            // Returns to the menu and stops the background music.
            case -7:
                AppMidlet.StartMenuScreen();
                gameSound.stop(Sound.BG_SOUND);
                break;
            case -5:
                HandleOkKey();
                break;
            // Both of these keys pause the game before moving the focus, so moving toward a banner
            // never leaves play running.
            case -2:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleDown();
                break;
            case -1:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleUp();
                break;
            // Holding this key charges the power bar; releasing it fires.
            case KEY_NUM5:
                if (!gameoverB && !gamePauseB) {
                    fillPowerB = true;

                }

                break;
            case KEY_NUM4:
                 if (!gameoverB && !gamePauseB) {
                      moveArrowB = false;
                   moveLeftB = true;
                frameLeftB = true;
                System.out.println("moveUpB44444444444444444444444444444"+moveUpB);


                 }

                break;
            case KEY_NUM6:
                if (!gameoverB && !gamePauseB) {
                    moveArrowB = false;
                    moveRightB = true;
                    frameRightB = true;
                }

                break;
            case KEY_NUM8:
                if (!gameoverB && !gamePauseB) {
                    moveArrowB = false;
                    moveDownB = true;
                }
                break;
            // A hunter facing frame in 20..23 or 24..27 is reset before aiming up, matching the
            // touch path in calculateSelectionitem.
            case KEY_NUM2:
                if (!gameoverB && !gamePauseB) {
                    
                      if (Hunter.hunterSprite.getFrame() <= 23 && Hunter.hunterSprite.getFrame() >= 20) {
                              hunter.setFrameZero();
                          } else if (Hunter.hunterSprite.getFrame() >= 24 && Hunter.hunterSprite.getFrame() <= 27) {
                              hunter.setFrame10();
                          }
                      moveArrowB = false;
                    moveUpB = true;

                }
                break;
        // Resumes play and restarts the music unless muted; KEY_STAR pauses and stops the logic.
        case KEY_POUND:
                gamePauseB = false;
                boolgamebegin = true;
                playMusicUnlessMuted();

                break;
            case KEY_STAR:

                gamePauseB = true;
                boolgamebegin = false;

                break;
            default:
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        // Keys are ignored while the size is invalid, and go to the ad screen when it is active.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /**
     * Releases clear the held movement flags; a release of key 5 fires the shot.
     */
    public void keyReleasedMenu(int key) {
        switch (key) {
            case -7:
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();

                break;
            case KEY_NUM6:
                moveRightB = false;

                break;
            case KEY_NUM4:
                moveLeftB = false;

                break;
            case KEY_NUM8:
                moveDownB = false;

                break;
            case KEY_NUM2:
                moveUpB = false;

                break;
            case KEY_NUM5:
                fillPowerB = false;
                moveArrowB = true;
                // Only the decrement is guarded: the arrow is still repositioned, power cleared
                // and the sound played when paused or out of arrows.
                if (!gamePauseB && arrowLeft > 0) {
                    arrowLeft--;
                }
                    arrow.setPosition();
                    power = 0;
                    gameSound.play(Sound.ARROW_SOUND);
                    System.out.println(" moveArrowB    - --KeyRELEASED - - - - - - - "+moveArrowB);
                break;

            default:

                break;
        }

    }

    protected void keyReleased(int keyCode) {
        if (screen_size) {
            // Releases are dropped while boolgamebegin is false, so a flag set before pausing
            // stays set until a release arrives during play.
            if (boolgamebegin) {
                keyReleasedMenu(keyCode);
            }
        }
    }

    public void HandleUp() {

        // With both banners enabled, moving up from 0 gives -1, which wraps to 2; reaching 1
        // re-enables the logic, and any other index disables it.
        selectedMenu -= 1;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        // Landing back on the game index pauses it, so OK is needed to resume.
        if (selectedMenu == 1) {
            if (!gamePauseB) {
                gamePauseB = true;

            }
        }
    }

    public void HandleDown() {
        // Moving down past the maximum wraps to the minimum, for example 2 to 3 to 0.
        selectedMenu += 1;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        // Unlike HandleUp, this does not pause during the ready countdown.
        if (selectedMenu == 1) {
            if (!gamePauseB && !gameReadyB) {
                gamePauseB = true;
            }
        }
    }

    public void HandleOkKey() {
        // OK on an ad index opens that ad's link. Any other index resumes play and restarts the
        // music unless muted.
        if (selectedMenu == 0) {
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottomURL();
        } else {
            if (gamePauseB) {
                gamePauseB = false;
            }
            // Focus returns to the game index so the banner highlight disappears.
            selectedMenu = 1;
            boolgamebegin = true;
            playMusicUnlessMuted();

        }
    }

    public void drawBack(Graphics g) {

        // Back button in the bottom-right corner; both pointer handlers test this rectangle.
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawGameover(Graphics g) {
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * Result screen: the music stops, the screen is filled black and the kill count is shown as
     * the score.
     */
    public void exit(Graphics g) {
        gameSound.stop(Sound.BG_SOUND);
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawImage(MenuCanvas.iFScreen, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.drawString("Your Score is: " + ghostCounter + "", ScreenW / 2, ScreenH / 2 - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH / 2 + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
    }

    private void drawAdd(Graphics g) {
        // A 2 px green line marks the focused banner at its inner edge. Any exception here, such
        // as a missing banner image, is printed, and the rest of drawAdd is skipped while paint
        // continues.
        try {
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            // The top banner is anchored by its bottom edge and the bottom banner by its top edge,
            // both shifted by AdsHeightDisplacement.
            g.drawImage(MenuCanvas.addImg1, getWidth() / 2 - MenuCanvas.addImg1.getWidth() / 2, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(MenuCanvas.addImg, getWidth() / 2 - MenuCanvas.addImg.getWidth() / 2, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
            System.out.println("Exception drawAdd with GameCanvas : " + e);
        }
    }

    public void startTimer() {
        // The null check keeps a repeated resetObjects from starting a second timer; the first run
        // comes after 100 ms, then one every 50 ms.
        if (timer1 == null) {
            timer1 = new Timer();
            timer1.schedule(new GameAnimation(this), 100, 50);
        }
    }

    protected void pointerPressed(int x, int y) {
        // Areas are tested in priority order: back button, fire button, sound toggle, then the
        // banner and movement areas.
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
            gameSound.stop(Sound.BG_SOUND);
        } else if (x > mBoundLeftX && x < buttonImage.getWidth() && y < ScreenH - MenuCanvas.addImg.getHeight() && y > ScreenH - MenuCanvas.addImg.getHeight() - buttonImage.getHeight()) {
            if (!gameoverB && !gamePauseB && !gameReadyB) {
                fillPowerB = true;
            }
        } else if (x > sound.getSprite().getX() && x < sound.getSprite().getX() + sound.getSprite().getWidth() && y > MenuCanvas.addImg.getHeight() && y < MenuCanvas.addImg.getHeight() + sound.getSprite().getHeight()) {
            // Advancing the sound sprite toggles mute: frame 1 stops the music and any other frame
            // plays it.
            sound.getSprite().nextFrame();
            if (sound.getSprite().getFrame() == 1) {
                gameSound.stop(Sound.BG_SOUND);
            } else {
                gameSound.play(Sound.BG_SOUND);
            }
        } else if (boolgamebegin || gamePauseB) {
            calculateSelectionitem(x, y);
        }
    }

    /**
     * Banner taps select and open that banner, then the same point is also tested against the
     * movement areas. With the hunter at x 100 and width 40 on a 320-tall screen, (50,200) walks
     * left, (160,200) walks right, (120,100) aims up and (120,200) aims down.
     */
    void calculateSelectionitem(int x, int y) {
        if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            selectedMenu = 0;
            HandleOkKey();
        }

        // The lower half left of the hunter walks left; the right-hand case mirrors it.
        if (x > mBoundLeftX && x < Hunter.hunterSprite.getX() && y > ScreenH / 2 && y < mBoundDownY) {
            if (!gameoverB && !gamePauseB && !gameReadyB) {
                moveArrowB = false;
                moveLeftB = true;
                frameLeftB = true;
            }
        } else if (x > Hunter.hunterSprite.getX() + Hunter.hunterSprite.getWidth() && x < mBoundRightX && y > ScreenH / 2 && y < mBoundDownY) {
            if (!gameoverB && !gamePauseB && !gameReadyB) {
                moveArrowB = false;
                moveRightB = true;
                frameRightB = true;
            }
        } else if (y > mBoundUpY && y < ScreenH / 2) {
            if (!gameoverB && !gamePauseB && !gameReadyB) {
                if (Hunter.hunterSprite.getFrame() <= 23 && Hunter.hunterSprite.getFrame() >= 20) {
                    hunter.setFrameZero();
                } else if (Hunter.hunterSprite.getFrame() >= 24 && Hunter.hunterSprite.getFrame() <= 27) {
                    hunter.setFrame10();
                }
                moveArrowB = false;
                moveUpB = true;
            }
        } else if (y > ScreenH / 2 && y < mBoundDownY && x > Hunter.hunterSprite.getX() && x < (Hunter.hunterSprite.getX() + Hunter.hunterSprite.getWidth())) {
            if (!gameoverB && !gamePauseB && !gameReadyB) {
                moveArrowB = false;
                moveDownB = true;
            }
        }
    }

    /**
     * Lifting the pointer ends any held movement, fires a charged shot if arrows remain, and
     * resumes from pause when the tap falls in a full-width band twice the pause image's height
     * around the centre.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                moveLeftB = false;
                moveRightB = false;
                moveUpB = false;
                moveDownB = false;

                if (fillPowerB && !gamePauseB && !gameoverB && !gameReadyB && arrowLeft > 0) {
                    fillPowerB = false;
                    moveArrowB = true;
                    arrowLeft--;
                    arrow.setPosition();
                    power = 0;
                    gameSound.play(Sound.ARROW_SOUND);
                }
                if (x > 0 && x < ScreenW && y > getHeight() / 2 - imgPause.getHeight() && y < getHeight() / 2 + imgPause.getHeight() && gamePauseB) {
                    gamePauseB = false;
                    selectedMenu = 1;
                    boolgamebegin = true;
                    playMusicUnlessMuted();
                }
                // The back button is also handled here, so the release after a back press stops
                // the logic before returning to the menu.
                if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
                    boolgamebegin = false;
                    AppMidlet.StartMenuScreen();
                }
            } else {
                fsa.pointerReleased(x, y);
            }
        }
    }

    void openBottomURL() {
        // Pauses first so that play is not running behind the opened link; any error from
        // platformRequest is ignored.
        gamePauseB = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURL() {
        gamePauseB = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception e) {
        }
    }
    
}
