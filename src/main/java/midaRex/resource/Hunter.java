/*
 * Animates the hunter from a 28-frame strip: frames 0–9 aim right, 10–19 aim left, 20–23 walk
 * right and 24–27 walk left. The sprite is static so Arrow can place itself from it, and loadImage
 * then createSprite must run first. Each set*Frame method picks a pose and stores its first frame
 * in hunterSetFrameNo, which the movement methods loop back to, while the up/down methods step the
 * aim one frame at a time.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;
import midaRex.MenuCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hunter {
  GameCanvas GC;
  public Image hunterImage;
  public static Sprite hunterSprite;
  public int hunterFrameNo;
  public int hunterSetFrameNo;
  public int hunterTimer;

  public Hunter(GameCanvas canvas) {
    GC = canvas;
  }

  public void loadImage() {
    try {
      int width = (int) (GC.ScreenW * (0.3541666666666667));
      width *= 28;
      int height = (int) (GC.ScreenH * (.33125));

      hunterImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/hunter/hunter.png"), width, height);
    } catch (Exception e) {
      System.out.println("Exce hunter");
    }
  }

  public void createSprite() {
    hunterSprite = new Sprite(hunterImage, hunterImage.getWidth() / 28, hunterImage.getHeight());

  }

  public static Sprite getSprite() {
    return hunterSprite;
  }

  public void draw(Graphics g) {
    hunterSprite.paint(g);
  }

  public void setPosition() {
    // Centres the sprite horizontally and rests its bottom half the ad image's height above the
    // screen bottom, so MenuCanvas.addImg must already be loaded.
    hunterSprite.setPosition(
      (GC.ScreenW / 2 - hunterSprite.getWidth() / 2),
      (GC.ScreenH - hunterSprite.getHeight() - MenuCanvas.addImg.getHeight() / 2)
    );

  }

  public void setLeftFrame() {
    hunterFrameNo = 24;
    hunterSetFrameNo = hunterFrameNo;
    hunterSprite.setFrame(hunterSetFrameNo);
  }

  public void leftMovement() {

    // After frame 27 the cycle restarts at hunterSetFrameNo (24 after setLeftFrame); otherwise the
    // frame advances when hunterTimer is a multiple of 3, and here the timer counts only in this
    // branch.
    if (hunterSprite.getFrame() >= 27) {
      hunterSprite.setFrame(hunterSetFrameNo);

    } else {
      if (hunterTimer % 3 == 0) {
        hunterSprite.nextFrame();
      }
      hunterTimer++;
    }

    System.out.println("hunterSetFrameNollllllllllnexttttttttt LEFT ------ " + hunterSprite.getFrame());

  }

  public void setInitialFrame() {
    hunterFrameNo = 0;
    hunterSetFrameNo = hunterFrameNo;
    hunterSprite.setFrame(hunterSetFrameNo);

  }

  public void setRightFrame() {

    hunterFrameNo = 20;
    hunterSetFrameNo = hunterFrameNo;
    hunterSprite.setFrame(hunterSetFrameNo);
  }

  public void rightMovement() {
    if (hunterSprite.getFrame() >= 23) {
      hunterSprite.setFrame(hunterSetFrameNo);

    } else {

      if (hunterTimer % 3 == 0) {
        hunterSprite.nextFrame();
      }
    }
    // Unlike leftMovement, the timer counts on every call, including the call that resets the
    // frame.
    hunterTimer++;
    System.out.println("hunterSetFrameNollllllllllnexttttttttt RIGHT ----- " + hunterSprite.getFrame());

  }

  public void setRUpFrame() {
    if (hunterSprite.getFrame() < 9 && hunterSprite.getFrame() >= 0) {
      hunterFrameNo = hunterFrameNo + 1;

      hunterSetFrameNo = hunterFrameNo;
      hunterSprite.setFrame(hunterSetFrameNo);

    }
  }

  public void setLUpFrame() {
    // Left aiming steps from frame 10 up to 19; the lower bound leaves out 9, the top of the
    // right-facing range.
    if (hunterSprite.getFrame() < 19 && hunterSprite.getFrame() > 9) {
      hunterFrameNo = hunterFrameNo + 1;

      hunterSetFrameNo = hunterFrameNo;
      hunterSprite.setFrame(hunterSetFrameNo);

    }
  }

  public void setRDownFrame() {
    if (hunterSprite.getFrame() > 0 && hunterSprite.getFrame() < 10) {
      hunterFrameNo = hunterFrameNo - 1;

      hunterSetFrameNo = hunterFrameNo;
      hunterSprite.setFrame(hunterSetFrameNo);

    }
  }

  public void setLDownFrame() {
    if (hunterSprite.getFrame() > 10 && hunterSprite.getFrame() <= 19) {
      hunterFrameNo = hunterFrameNo - 1;

      hunterSetFrameNo = hunterFrameNo;
      hunterSprite.setFrame(hunterSetFrameNo);

    }
  }

  public void setFrameZero() {
    hunterFrameNo = 0;
    hunterSetFrameNo = hunterFrameNo;
    hunterSprite.setFrame(hunterSetFrameNo);

  }

  public void setFrame10() {
    hunterFrameNo = 10;
    hunterSetFrameNo = hunterFrameNo;
    hunterSprite.setFrame(hunterSetFrameNo);

  }

}
