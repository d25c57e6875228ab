/*
 * Shows a slideshow of images named by applet parameters, with Next and Previous buttons that
 * cycle through them and a count field such as "2 of 5". init reads the size, image names and
 * titles from parameters and chooses a display mode in ostr. It then builds the first view and
 * wires the buttons; every later step reads the shared index inum and the two vectors built there.
 * In "inwindow" mode the canvas sits in a JDSCFrame whose components are aliased by fields; in
 * "inbrowser" mode the applet builds a matching layout inside itself. Each image loads
 * synchronously through ImageCanvas, and a load error replaces the caption.
 */
package FenvoVia;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class JDSCVApplet extends Applet {

  /**
   * Created at field initialization, before init runs, so the frame's components exist for the
   * aliases below whichever mode is chosen.
   */
  JDSCFrame fr=new JDSCFrame();
  Button nextbutton=fr.nextbutton;
  Button previousbutton=fr.previousbutton;
  Panel imageboxpanel=fr.imagebox;
  Panel buttonpanel=fr.buttonpanel;
  Panel top=fr.imagebordertop;
  Panel bottom=fr.imageborderbottom;
  TextField cnttext=fr.counttext;
  
  /**
   * The b-prefixed Panel fields form the in-applet layout and stay null until setupAppletWindow
   * runs, so only inbrowser code may touch them.
   */
  Panel bimagepanel;
  Panel bimagebox;
  Panel bimagebordertop;
  Panel bimageborderbottom;
  Panel bbuttonpanel;
  Panel bcountpanel;
  BorderLayout lm=new BorderLayout();
  BorderLayout lm2=new BorderLayout();
  TextField btitle=new TextField(50);
  TextField bcounttext=new TextField(10);
  Label bcompname=new Label("Sample Studio - www.sample.example");
  Button bnextbutton=new Button("Next");
  Button bpreviousbutton=new Button("Previous");
  Panel pl=new Panel();
  Image im;
  /**
   * Parallel lists indexed by inum, holding image file names and captions filled from the
   * parameters image1..imageN and title1..titleN.
   */
  Vector imagevec=new Vector();
  Vector titlevec=new Vector();
  /**
   * imagecnt comes from the numimages parameter; inum is the zero-based index of the image on
   * show.
   */
  int imagecnt;
  int inum;
  boolean isadded=false;
  String str="";
  String tstr="";
  /**
   * Display mode, either "inwindow" or "inbrowser"; every layout and color branch tests it.
   */
  String ostr="inwindow";
  String tempstr=new String();
  ImageCanvas ic;
  Label lbl=new Label("Loading...");
  /**
   * Defaults kept when winx or winy is absent or not an integer.
   */
  int width=600;
  int height=600;
  boolean ierror=false;
  

//-----------------------------------------------------  
  public void init(){
	inum=0;
	imageboxpanel.setLayout(new BorderLayout());
	// Order matters: parameters must be read before initImageSetup uses imagecnt and the vectors,
	// and the buttons are wired last, after the first view exists.
	setDimensions();
	buildImageVector();
	buildTitleVector();
	
	// With ostr set to "inbrowser", the next line leaves it as it is, and initImageSetup builds
	// the in-applet layout.
	ostr="inbrowser";
			
	if (ostr.equals(null) || (!ostr.equals("inbrowser") && (!ostr.equals("inwindow"))))ostr="inwindow";
	initImageSetup();
	setupButtons();
  }


//-----------------------------------------------------  
  public void initImageSetup(){
	// Nothing is built when imagecnt is 0, for example when numimages is missing or not a number.
	if(inum<imagecnt){
	  tstr=(String) titlevec.elementAt(inum);
	  // A title such as sunset becomes the fixed demo caption followed by "sunset" in quotes; a
	  // null entry, stored for a missing titleN parameter, gives the caption alone.
	  if(tstr!=null) tstr="DEMO JDSC Viewer 1.0 (C) 2005    "+'"'+tstr+'"';
	  else tstr="DEMO JDSC Viewer 1.0 (C) 2005";
	  str=(String) imagevec.elementAt(inum);
	  im=getImage(getDocumentBase(), str);
	  ic=new ImageCanvas(im);
	  // Blocks until the tracker finishes, so ierror reflects this image before the caption is
	  // chosen.
	  ic.waitForImage();
	  ierror=ic.iserror;
	  if(ierror)tstr="Error Loading " + str;
	  if(ostr.equals("inwindow")){
		imageboxpanel.add("Center", ic);
		fr.setTitle(tstr);
		// The counter starts at "1 of N" because init sets inum to 0 before this call.
		cnttext.setText("1 of "+imagecnt);
		cnttext.setEditable(false);
		fr.setSize(width, height);
		fr.setVisible(true);
	  } 
	  else if(ostr.equals("inbrowser")){
		setupAppletWindow();
		bimagebox.add("Center", ic);
		// Sizes the applet to winx by winy once the layout is in place.
		resize(width, height);
		bcounttext.setText("1 of "+imagecnt);
		bcounttext.setEditable(false);
		btitle.setText(tstr);
	  }  
	  // Runs last because the inbrowser color targets are created only by setupAppletWindow above.
	  setupColor();
	}
  }


//-----------------------------------------------------------
  public void setupAppletWindow(){
    // Mirrors the JDSCFrame layout inside the applet. A gray title strip holding the read-only
    // caption field sits above the image box, and a white strip holding a label sits below it.
    setLayout(lm);
	bimagepanel=new Panel();
	bimagepanel.setBackground(Color.white);
	
	add("Center", bimagepanel);
	
	bbuttonpanel=new Panel();
	bbuttonpanel.setBackground(Color.lightGray);
	add("South", bbuttonpanel);
	bbuttonpanel.add(bnextbutton);
	bbuttonpanel.add(bpreviousbutton);
	bbuttonpanel.add(bcounttext);
	
	bimagepanel.setLayout(lm2);
	
	bimagebox=new Panel();
	bimagebox.setBackground(Color.white);
	bimagebox.setLayout(new BorderLayout());
	bimagepanel.add("Center", bimagebox);
	

	bimagebordertop=new Panel();
	bimagebordertop.setBackground(Color.lightGray);
	bimagepanel.add("North", bimagebordertop);
	
	bimagebordertop.add(btitle);
	btitle.setEditable(false);


	bimageborderbottom=new Panel();
	bimageborderbottom.setBackground(Color.white);
	bimagepanel.add("South", bimageborderbottom);
	bimageborderbottom.add(bcompname);
	
  }   

//-----------------------------------------------------  
  public void setupColor(){
	String colorpanel="LIGHTGRAY";
	String colorline="BLACK";
	
	// The defaultcolor and linecolor parameters override the initial values; if either one is
	// missing, both fall back together to LIGHTGRAY and BLACK.
	colorpanel=getParameter("defaultcolor");
	colorline=getParameter("linecolor");
    System.out.println(colorpanel+" " + colorline);
	if(colorpanel==null || colorline==null){
		colorpanel="LIGHTGRAY";
		colorline="BLACK";
		System.out.println("colorpanel and colorline set");
    }

	// Uppercasing makes the names case-insensitive, so "blue" and "Blue" both match BLUE; a name
	// outside the listed set leaves the colors unchanged.
	colorpanel=colorpanel.toUpperCase();
	colorline=colorline.toUpperCase();
	

	if(!colorpanel.equals(null)){
		// defaultcolor paints the button bar, and in browser mode also the title strip.
		if(colorpanel.equals("BLACK")){
			if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.black);
			  bimagebordertop.setBackground(Color.black);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.black);
			}
		} 
		else if(colorpanel.equals("BLUE")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.blue);
			  bimagebordertop.setBackground(Color.blue);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.blue);
			}
		}
		else if(colorpanel.equals("CYAN")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.cyan);
			  bimagebordertop.setBackground(Color.cyan);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.cyan);
			}
		}
		else if(colorpanel.equals("DARKGRAY")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.darkGray);
			  bimagebordertop.setBackground(Color.darkGray);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.darkGray);
			}
		}
		else if(colorpanel.equals("GRAY")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.gray);
			  bimagebordertop.setBackground(Color.gray);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.gray);
			}
		}
		else if(colorpanel.equals("GREEN")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.green);
			  bimagebordertop.setBackground(Color.green);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.green);
			}
		}
		else if(colorpanel.equals("LIGHTGRAY")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.lightGray);
			  bimagebordertop.setBackground(Color.lightGray);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.lightGray);
			}
		}
		else if(colorpanel.equals("MAGENTA")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.magenta);
			  bimagebordertop.setBackground(Color.magenta);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.magenta);
			}
		}
		else if(colorpanel.equals("ORANGE")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.orange);
			  bimagebordertop.setBackground(Color.orange);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.orange);
			}
		}
		else if(colorpanel.equals("PINK")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.pink);
			  bimagebordertop.setBackground(Color.pink);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.pink);
			}
		}
		else if(colorpanel.equals("RED")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.red);
			  bimagebordertop.setBackground(Color.red);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.red);
			}
		}
		else if(colorpanel.equals("WHITE")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.white);
			  bimagebordertop.setBackground(Color.white);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.white);
			}
		}
		else if(colorpanel.equals("YELLOW")){
		   if(ostr.equals("inbrowser")){
			  bbuttonpanel.setBackground(Color.yellow);
			  bimagebordertop.setBackground(Color.yellow);
			} 
			else if(ostr.equals("inwindow")){
			  buttonpanel.setBackground(Color.yellow);
			}
		}
	}

	if(!colorline.equals(null)){
		// linecolor paints the strip below the image in browser mode, and both border strips of
		// the frame in window mode.
		if(colorline.equals("BLACK")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.black);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.black);
			  bottom.setBackground(Color.black);
			}
		} 
		else if(colorline.equals("BLUE")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.blue);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.blue);
			  bottom.setBackground(Color.blue);
			}
		}
		else if(colorline.equals("CYAN")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.cyan);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.cyan);
			  bottom.setBackground(Color.cyan);
			}
		}
		else if(colorline.equals("DARKGRAY")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.darkGray);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.darkGray);
			  bottom.setBackground(Color.darkGray);
			}
		}
		else if(colorline.equals("GRAY")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.gray);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.gray);
			  bottom.setBackground(Color.gray);
			}
		}
		else if(colorline.equals("GREEN")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.green);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.green);
			  bottom.setBackground(Color.green);
			}
		}
		else if(colorline.equals("LIGHTGRAY")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.lightGray);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.lightGray);
			  bottom.setBackground(Color.lightGray);
			}
		}
		else if(colorline.equals("MAGENTA")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.magenta);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.magenta);
			  bottom.setBackground(Color.magenta);
			}
		}
		else if(colorline.equals("ORANGE")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.orange);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.orange);
			  bottom.setBackground(Color.orange);
			}
		}
		else if(colorline.equals("PINK")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.pink);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.pink);
			  bottom.setBackground(Color.pink);
			}
		}
		else if(colorline.equals("RED")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.red);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.red);
			  bottom.setBackground(Color.red);
			}
		}
		else if(colorline.equals("WHITE")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.white);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.white);
			  bottom.setBackground(Color.white);
			}
		}
		else if(colorline.equals("YELLOW")){
			if(ostr.equals("inbrowser")){
			  bimageborderbottom.setBackground(Color.yellow);
			} 
			else if(ostr.equals("inwindow")){
			  top.setBackground(Color.yellow);
			  bottom.setBackground(Color.yellow);
			}
		}
	}
  }

//-----------------------------------------------------
  public void setupButtons(){
	// Each button gets its own handler instance, but all of them change the applet's shared inum.
	nextbutton.addActionListener(new ButtonHandler());
	previousbutton.addActionListener(new ButtonHandler());	
	bnextbutton.addActionListener(new ButtonHandler());
	bpreviousbutton.addActionListener(new ButtonHandler());	
  }  

//----------------------------------------------------------
  public void displayImage(){
	  // Resolves a fixed file name against the page's URL, shows it in a new canvas in the frame's
	  // image box, then shows the frame.
	  im=getImage(getDocumentBase(), "cubespace15.jpg");
	  imageboxpanel.setLayout(new BorderLayout());
	  imageboxpanel.add("Center", new ImageCanvas(im));
	  fr.show();
  }    
  
//----------------------------------------------------------
  public void displayMultImage(){
	if(inum<imagecnt){
	  tstr=(String) titlevec.elementAt(inum);
	  if(tstr!=null) tstr="DEMO JDSC Viewer 1.0 (C) 2005    "+'"'+tstr+'"';
	  else tstr="DEMO JDSC Viewer 1.0 (C) 2005";
	  str=(String) imagevec.elementAt(inum);
	  im=getImage(getDocumentBase(), str);
	  // Reuses the canvas built by initImageSetup, so that call must have run first; only the
	  // image inside it changes.
	  ic.setImage(im);
	  ic.repaint();
	  ic.waitForImage();
	  ierror=ic.iserror;
	  // A failed load replaces the caption with "Error Loading" and the file name, for example
	  // "Error Loading b.jpg".
	  if(ierror)tstr="Error Loading " + str;
	  if(ostr.equals("inwindow")){
		fr.setTitle(tstr);
	  } 
	  else if(ostr.equals("inbrowser")){
		btitle.setText(tstr);
	  }
	}
  }    


  public void buildImageVector(){
	try{
	  // Integer.parseInt throws NumberFormatException for a null or non-numeric value, so a
	  // missing numimages leaves imagecnt at 0 and both loops below do nothing.
	  imagecnt=Integer.parseInt(getParameter("numimages"));
	} catch(NumberFormatException e){
	}
	String fn;
	for(int x=1; x<=imagecnt; x++){
        // Parameters are numbered from 1, so image1 lands at index 0, matching inum.
        fn=getParameter("image"+x);
		if(fn!=""){
			imagevec.addElement(fn);
		}
    }
  }  
  
  public void buildTitleVector(){
	String titlestr;
	for(int x=1; x<=imagecnt; x++){
        // A missing titleN yields null here; it is stored and later shown as the plain caption.
        titlestr=getParameter("title"+x);
		if(titlestr!=""){
		     titlevec.addElement(titlestr);
		}
    }
  }  
  
  public void setDimensions(){
	  try{
		// If winx fails to parse, neither size changes; if only winy fails, width is updated and
		// height stays 600.
		width=Integer.parseInt(getParameter("winx"));
		height=Integer.parseInt(getParameter("winy"));
	  } catch(NumberFormatException e){
	  }
  }
  
  
//---------------------------------------------------
    class ButtonHandler implements ActionListener{
        String txt="";
        int icnt;
          public void actionPerformed(ActionEvent ev){
            // A Button's action command defaults to its label, so these strings match the Next and
            // Previous labels of both button pairs.
            String s=ev.getActionCommand();
            if(s.equals("Next")){
                // Wraps around: with imagecnt 3, Next at index 2 goes to 0, and Previous at index
                // 0 goes to 2.
                if(inum<imagecnt-1)inum++;
                else inum=0;
            }
            else if(s.equals("Previous")){
                if(inum>0)inum--;
                else inum=imagecnt-1;
            }
            
            // The count shown is one-based, so inum 2 of 3 images gives "3 of 3".
            icnt=inum+1;
            txt=icnt+" of "+imagecnt;
            
           if(ostr.equals("inwindow")){
			cnttext.setText(txt);
		   } 
		   else if(ostr.equals("inbrowser")){
			bcounttext.setText(txt);
		   }
        
        // Updates the counter first, then loads and shows the new image and caption.
        displayMultImage();
        }
    }
}
//-------------------------------------------------------------------------------------
