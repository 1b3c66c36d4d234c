/*
 * Keeps a 20-frame arrow sprite whose frame encodes facing and elevation: frames 0–9 point right,
 * 10–19 point left, and each step adds 5 degrees. loadImage and createSprite must run first, and
 * setPosition reads Hunter's static sprite, so that sprite must exist too. The up/down methods
 * step the frame, and the move methods turn that frame and GC.powerTemp into one step of flight.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Arrow {
  GameCanvas GC;
  public Image arrowImage;
  public Sprite arrowSprite;
  /**
   * arrowFrameNo is what the frame setters count from; the up/down guards test the sprite's
   * current frame instead.
   */
  int arrowFrameNo, arrowAngle, X, Y, speed;

  public Arrow(GameCanvas canvas) {
    GC = canvas;
  }

  public void loadImage() {
    try {
      int width = (int) (GC.ScreenW * 0.2708333333333333);
      width *= 20;
      int height = (int) (GC.ScreenH * .178125);

      arrowImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/arrow/arrow.png"), width, height);
    } catch (Exception e) {
      System.out.println("Exce arrow");
    }
  }

  public void createSprite() {
    arrowSprite = new Sprite(arrowImage, arrowImage.getWidth() / 20, arrowImage.getHeight());

  }

  public Sprite getSprite() {
    return arrowSprite;
  }

  public void setVisible(boolean bool) {
    arrowSprite.setVisible(bool);
  }

  public void draw(Graphics g) {

    arrowSprite.paint(g);

  }

  public void setPosition() {
    arrowSprite.setPosition(
      (Hunter.getSprite().getX() + (Hunter.getSprite().getWidth() / 6)),
      (Hunter.getSprite().getY() + Hunter.getSprite().getHeight() / 40)
    );
  }

  public void setInitialFrame() {
    arrowFrameNo = 0;
    arrowSprite.setFrame(arrowFrameNo);

  }

  public void setLeftFrame() {
    arrowFrameNo = 10;
    arrowSprite.setFrame(arrowFrameNo);

  }

  public void setRightFrame() {
    arrowFrameNo = 0;
    arrowSprite.setFrame(arrowFrameNo);
  }

  public void setRUpFrame() {
    // Stepping stops at frame 9, which caps right-facing elevation at 45 degrees.
    if (arrowSprite.getFrame() < 9 && arrowSprite.getFrame() >= 0) {
      arrowFrameNo++;
      arrowSprite.setFrame(arrowFrameNo);

    }
  }

  public void setLUpFrame() {
    if (arrowSprite.getFrame() < 19 && arrowSprite.getFrame() >= 10) {
      arrowFrameNo++;
      arrowSprite.setFrame(arrowFrameNo);

    }
  }

  public void setRDownFrame() {
    if (arrowSprite.getFrame() > 0 && arrowSprite.getFrame() < 10) {
      arrowFrameNo--;
      arrowSprite.setFrame(arrowFrameNo);

    }
  }

  public void setLDownFrame() {
    if (arrowSprite.getFrame() > 10) {
      arrowFrameNo--;
      arrowSprite.setFrame(arrowFrameNo);

    }
  }

  public void moveRightArrow() {
    arrowAngle = arrowSprite.getFrame() * 5;
    speed = GC.powerTemp;
    // The frame times 5 gives degrees, which are turned into radians for Math.cos/sin; frame 6
    // with speed 10 gives 30 degrees, X 8 and Y -5, so the arrow moves right and up because screen
    // y grows downward.
    X = (int) (Math.cos(arrowAngle * 0.0174532925) * speed);
    Y = -(int) (Math.sin(arrowAngle * 0.0174532925) * speed);
    arrowSprite.move(X, Y);
    System.out.println("Arrow is Moving " + X + "  " + Y + "  " + speed);
  }

  public void moveLeftArrow() {
    // Subtracting 10 maps frames 10–19 onto 0–45 degrees, and X is negated so the arrow flies
    // left.
    arrowAngle = (arrowSprite.getFrame() - 10) * 5;
    speed = GC.powerTemp;
    X = -(int) (Math.cos(arrowAngle * 0.0174532925) * speed);
    Y = -(int) (Math.sin(arrowAngle * 0.0174532925) * speed);
    arrowSprite.move(X, Y);

  }

}
