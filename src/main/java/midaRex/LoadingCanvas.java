package midaRex;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first screen: shows that the game is loading while it loads the images that the menu and the
 * game share, then hands on to the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    public static Image back;
    Hauntedroad AppMidlet;

    LoadingCanvas(Hauntedroad appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    public void run() {
        // Sizes come from Constants rather than getWidth, so the images match the 240 by 320
        // layout on any device.
        int w = Constants.CANVAS_WIDTH, h = Constants.CANVAS_HEIGHT;
        try {
            back = scaleImage(Image.createImage("/res/back.png"), w / 8, h / 12);
            // Both ad strips show the same placeholder, so it is loaded and scaled once.
            MenuCanvas.addImg = scaleImage(Image.createImage("/res/add.png"), w, 50);
            MenuCanvas.addImg1 = MenuCanvas.addImg;
            MenuCanvas.iFScreen = scaleImage(Image.createImage("/res/items/score/scoreback.png"), w * 5 / 6, h / 3);
        } catch (IOException ex) {
            System.out.println("Exception LoadingCanvas " + ex);
        }
        // The menu is shown even when an image failed to load, and that image then stays null.
        AppMidlet.StartMenuScreen();
    }

    /**
     * Returns the image scaled to exactly width by height, nearest pixel, keeping transparency.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth(), srcH = src.getHeight();
        int[] srcRgb = new int[srcW * srcH];
        src.getRGB(srcRgb, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Nearest source row: multiplying before dividing keeps precision. For example, srcH
            // 100 and height 40 map y 20 to source row 50. The index stays below srcH because y is
            // below height.
            int row = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                // Columns use the same mapping, so shrinking drops pixels and enlarging repeats
                // them.
                rgb[y * width + x] = srcRgb[row + x * srcW / width];
            }
        }
        // Passing true keeps the alpha that getRGB read. A width or height of zero or less makes
        // createRGBImage throw IllegalArgumentException.
        return Image.createRGBImage(rgb, width, height, true);
    }
}
