/*
 * Draws one AWT image at the canvas origin and records whether loading it failed. A caller passes
 * in an image, may swap it later with setImage, and calls waitForImage to block until loading
 * ends. iserror then gives the outcome, and imageUpdate keeps it current while the image is being
 * drawn.
 */
package FenvoVia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageObserver;

 
public class ImageCanvas extends Canvas {
  private Image image;
  int imh=0;
  int imw=0;
  boolean iserror=false;

//------------------------------------------
  public ImageCanvas(Image img){
	image=img;
  }


//------------------------------------------
  public void setImage(Image img){
	image=img;
  }


//------------------------------------------
  public void waitForImage(){
	MediaTracker mt=new MediaTracker(this);
	mt.addImage(image, 0);
	try{
	  // An interrupt is swallowed, so the error check below still runs on whatever state the
	  // tracker has reached.
	  mt.waitForID(0);
	} catch(InterruptedException e){
	}
	iserror=mt.isErrorID(0);
  }
  

//------------------------------------------
  public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
	// Returning false tells the image producer that no further updates are wanted, once loading
	// has failed or a full image or frame has arrived; returning true keeps updates coming while
	// the pixels are still partial.
	if ((infoflags & ImageObserver.ERROR) != 0) {
		iserror=true;
		return false;
	}
	else if ((infoflags & (ImageObserver.ALLBITS | ImageObserver.FRAMEBITS)) != 0) {
		repaint();
		iserror=false;
		return false;
	}
	else {
		return true;
	}		
  }


//------------------------------------------
  public void paint(Graphics g){
	if(image!=null){
		g.drawImage(image, 0, 0, this);
	}
  }


}  
//-------------------------------------------------------------------------------------------
