/*
 * Builds a 600 by 600 viewer window placed at screen position 300,100. It has a white image area
 * with black strips above and below an image box, over a light gray bar holding Next, Previous and
 * a count field. Its panels, buttons and text field are package-visible, so a class in the same
 * package can fill the image box, wire the buttons and recolor the strips. Closing the window
 * disposes it and ends the whole Java process through WindowTerminator.
 */
package FenvoVia;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;


public class JDSCFrame extends Frame {
  Panel imagepanel;
  Panel imagebox;
  Panel imagebordertop;
  Panel imageborderbottom;
  Panel buttonpanel;
  Panel countpanel;
  ImageCanvas imagecanvas;
  BorderLayout lm=new BorderLayout();
  BorderLayout lm2=new BorderLayout();
  TextField counttext=new TextField(15);
  Button nextbutton=new Button("Next");
  Button previousbutton=new Button("Previous");
			
//------------------------------------------------------
   JDSCFrame(){
	setSize(600, 600);
	setLocation(300,100);
  setTitle("JDSC Viewer 1.0   (C) 2005");
  setLayout(lm);
	imagepanel=new Panel();
	imagepanel.setBackground(Color.white);
	
	add("Center", imagepanel);
	
	buttonpanel=new Panel();
	buttonpanel.setBackground(Color.lightGray);
	add("South", buttonpanel);
	buttonpanel.add(nextbutton);
	buttonpanel.add(previousbutton);
	buttonpanel.add(counttext);
	
	imagepanel.setLayout(lm2);
	
	imagebox=new Panel();
	imagebox.setBackground(Color.white);
	// The box gets its own BorderLayout so that a single canvas added at Center fills it.
	imagebox.setLayout(new BorderLayout());
	imagepanel.add("Center", imagebox);
	

	imagebordertop=new Panel();
	imagebordertop.setBackground(Color.black);
	imagepanel.add("North", imagebordertop);


	imageborderbottom=new Panel();
	imageborderbottom.setBackground(Color.black);
	imagepanel.add("South", imageborderbottom);

	addWindowListener(new WindowTerminator(this, this));
		
   }

//---------------------------------------------------------------
    static class WindowTerminator extends WindowAdapter {
        private Frame theFrame;
        final JDSCFrame owner;
        
        public WindowTerminator(JDSCFrame frame ,Frame f) {
			owner=frame;
            theFrame = f;
        }
        
        /**
         * After disposing the frame, System.exit ends the whole process, so closing this window
         * also closes every other window of the program.
         */
        public void windowClosing(WindowEvent e){
            theFrame.dispose();
            System.exit(0);
        }
        
        public void windowOpened(WindowEvent e){
        }
    }
}
//-------------------------------------------------------------------------------------------
