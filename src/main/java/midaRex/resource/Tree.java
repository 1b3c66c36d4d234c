/*
 * Loads two scaled copies of a tree decoration and draws them at the background's two scroll
 * offsets, a third of the way down the screen plus the menu add-image's height. The left and right
 * movement methods shift a separate pair of x offsets by treeMove and, when one offset leaves the
 * screen, place the other one canvas width away from it.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;
import midaRex.MenuCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Tree {

GameCanvas GC;
	
	public Image treeImage1, treeImage2;
	int treeTempX1, treeTempX2, treeTempY1, treeTempY2, treeMove;
	
	public Tree(GameCanvas GC) {
		this.GC = GC;
	}
	
	/** --------------------------------------------------------------
	 * for loading the image
	 **/
	public void loadImage () {
		try {

			// The size is a fixed fraction of the canvas dimensions, so the tree scales with the
			// screen.
			int width = (int) (GC.ScreenW * 0.8541666666666666);
			int height = (int) (GC.ScreenH * 0.56875);
			
			treeImage1 = LoadingCanvas.scaleImage (Image.createImage("/res/item/decorator/tree.png"),width, height);
			treeImage2 = LoadingCanvas.scaleImage (Image.createImage("/res/item/decorator/tree.png"),width, height);
			
		}
		catch (Exception e)
		{
			// If loading fails, both tree images stay null.
			System.out.println("Exce background");
		}
	}
	
	public void draw (Graphics g) {
		// The x positions come from Background's offsets, not from this class's treeTempX fields,
		// so the trees follow the background's scrolling.
		g.drawImage(treeImage1, Background.BGTempX2, GC.ScreenH / 3 + MenuCanvas.addImg.getHeight(), 0);
		g.drawImage(treeImage2, Background.BGTempX1, GC.ScreenH / 3 + MenuCanvas.addImg.getHeight(), 0);
	}
	public void treeLeftMovement () {
		
		treeTempX1 += -treeMove;
		treeTempX2 += -treeMove;

		// When an offset passes the left edge, the other offset is set one canvas width to its
		// right, so the pair stays side by side.
		if(treeTempX2 < 0 ) {
			treeTempX1 = treeTempX2 + GC.getWidth();
		}
		if(treeTempX1 < 0 ) {
			treeTempX2 = treeTempX1 + GC.getWidth();
		}
	}
	public void treeRightMovement () {
		treeTempX1 += treeMove;
		treeTempX2 += treeMove;

		// This mirrors the left wrap: an offset at or past the right edge moves the other offset
		// one canvas width to its left.
		if(treeTempX1 >= GC.getWidth() ) {
			treeTempX1 = treeTempX2 - GC.getWidth();
		}
		if(treeTempX2 >= GC.getWidth() ) {
			treeTempX2 = treeTempX1 - GC.getWidth();
		}
	}
}
