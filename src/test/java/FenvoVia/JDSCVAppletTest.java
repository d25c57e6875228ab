/*
 * Tests JDSCVApplet by running it as a browser host would: start wraps a parameter map in a Host
 * stub and calls init. The tests then press buttons by calling their listeners directly. They read
 * back the counter label, the title label, the applet size and the colour painted at the canvas
 * corner. Each test starts a fresh applet from example() and changes single parameters to check
 * defaults, wrapping at both ends, error titles, colour names and the viewer window.
 */
package FenvoVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

// Drives JDSCVApplet as its host does; the example folder is the document base.
public class JDSCVAppletTest {

  // The host's part: hands the applet its parameters and loads images through the AWT Toolkit.
  static class Host implements AppletStub, AppletContext {
    /**
     * getParameter reads this map, so a removed key or a key put with null reaches the applet as
     * null; missingOrWrongParameters relies on both.
     */
    final Map<String, String> params;
    Host(Map<String, String> params) { this.params = params; }
    public boolean isActive() { return true; }
    public URL getDocumentBase() {
      // File.toURI ends the URL with a slash only for an existing directory, so the tests must run
      // where an example folder exists, or relative image names would resolve one level too high.
      try { return new File("example").toURI().toURL(); }
      catch (MalformedURLException e) { throw new IllegalStateException(e); }
    }
    public URL getCodeBase() { return getDocumentBase(); }
    public String getParameter(String name) { return params.get(name); }
    /**
     * Host is both stub and context, so the applet's getImage calls through its context reach the
     * Toolkit loader below.
     */
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) {}
    /**
     * Toolkit.getImage returns at once and loads lazily, so a missing file raises no error here;
     * it shows up only when the image is tracked or drawn.
     */
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument(URL url) {}
    public void showDocument(URL url, String target) {}
    public void showStatus(String status) {}
    public void setStream(String key, InputStream stream) {}
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
  }

  // The image, title and size parameters of example/slideshow.jnlp (its colours left out).
  static Map<String, String> example() {
    Map<String, String> p = new HashMap<String, String>();
    // The count 3 matches the three imageN and titleN pairs, which are numbered from 1.
    p.put("numimages", "3");
    String[] titles = {"Red", "Green", "Blue"};
    for (int i = 1; i <= 3; i++) {
      p.put("image" + i, "image" + i + ".png");
      p.put("title" + i, titles[i - 1]);
    }
    // 500 by 450 differs from the 600 by 600 expected when these keys are removed, so the size
    // check can tell the parameters were read.
    p.put("winx", "500");
    p.put("winy", "450");
    return p;
  }

  static JDSCVApplet start(Map<String, String> params) {
    JDSCVApplet applet = new JDSCVApplet();
    // The stub must be set before init, because init reads its parameters through it.
    applet.setStub(new Host(params));
    applet.init();
    return applet;
  }

  static void press(Button button) {
    for (ActionListener l : button.getActionListeners()) {
      // Listeners run synchronously on the test thread rather than through the AWT event queue, so
      // the applet's state is already updated when press returns.
      l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
    }
  }

  // Waits for an image to load for a canvas; the status is COMPLETE when it loaded without error.
  static int load(ImageCanvas canvas, Image image) throws InterruptedException {
    MediaTracker tracker = new MediaTracker(canvas);
    tracker.addImage(image, 0);
    // waitForAll blocks until the image has loaded or failed; statusAll(false) then reports
    // without starting any further loading.
    tracker.waitForAll();
    return tracker.statusAll(false);
  }

  // Paints the canvas, whose image the applet has waited for, and returns the colour at its corner.
  static Color shown(JDSCVApplet applet) {
    // A 1 by 1 target keeps only pixel (0,0), so the check depends on the canvas drawing its image
    // over the top left corner.
    BufferedImage b = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    applet.ic.paint(b.getGraphics());
    return new Color(b.getRGB(0, 0));
  }

  static void assertShows(JDSCVApplet applet, String count, String title, Color colour) {
    assertEquals(count, applet.bcounttext.getText());
    // The actual title is the failure message; only the quoted title at the end is checked, so any
    // text before it is allowed.
    assertTrue(applet.btitle.getText(), applet.btitle.getText().endsWith('"' + title + '"'));
    assertEquals(colour, shown(applet));
  }

  @Test
  public void startShowsFirstImageWithTitleAndCounter() throws Exception {
    JDSCVApplet applet = start(example());
    assertSame(applet.ic, applet.bimagebox.getComponent(0));
    assertShows(applet, "1 of 3", "Red", Color.red);
    assertEquals(new Dimension(500, 450), applet.getSize());
  }

  @Test
  public void nextStepsThroughAndWrapsToFirst() throws Exception {
    JDSCVApplet applet = start(example());
    // Three presses trace 1 to 2, 2 to 3, then 3 back to 1.
    press(applet.bnextbutton);
    assertShows(applet, "2 of 3", "Green", Color.green);
    press(applet.bnextbutton);
    assertShows(applet, "3 of 3", "Blue", Color.blue);
    press(applet.bnextbutton);
    assertShows(applet, "1 of 3", "Red", Color.red);
  }

  @Test
  public void previousFromFirstWrapsToLast() throws Exception {
    JDSCVApplet applet = start(example());
    // Going back from image 1 wraps to image 3 of 3.
    press(applet.bpreviousbutton);
    assertShows(applet, "3 of 3", "Blue", Color.blue);
  }

  @Test
  public void missingOrWrongParameters() throws Exception {
    // An absent count and a non-numeric count must both leave the applet with no images and no
    // components.
    for (String numimages : new String[] {null, "three"}) {
      Map<String, String> p = example();
      p.put("numimages", numimages);
      JDSCVApplet applet = start(p);
      assertEquals(0, applet.imagevec.size());
      assertEquals(0, applet.getComponentCount());
    }

    Map<String, String> p = example();
    p.remove("winx");
    p.remove("winy");
    p.remove("title2");
    JDSCVApplet applet = start(p);
    assertEquals(new Dimension(600, 600), applet.getSize());
    String titled = applet.btitle.getText();
    press(applet.bnextbutton);
    // With title2 removed, the second image's label must be the first label cut before its opening
    // quote and trimmed, that is, the label with no quoted title.
    assertEquals(titled.substring(0, titled.indexOf('"')).trim(), applet.btitle.getText());

    p = example();
    p.put("image1", "nothere.png");
    applet = start(p);
    // A missing file puts an error title in place of the counter title; moving away and back shows
    // the same error again.
    assertEquals("Error Loading nothere.png", applet.btitle.getText());
    press(applet.bnextbutton);
    assertShows(applet, "2 of 3", "Green", Color.green);
    press(applet.bpreviousbutton);
    assertEquals("Error Loading nothere.png", applet.btitle.getText());
  }

  @Test
  public void colourParametersColourTheBars() {
    Map<String, String> p = example();
    p.put("defaultcolor", "blue");
    // The upper-case RED must still match, so colour names are compared without regard to case.
    p.put("linecolor", "RED");
    JDSCVApplet applet = start(p);
    assertEquals(Color.blue, applet.bbuttonpanel.getBackground());
    assertEquals(Color.blue, applet.bimagebordertop.getBackground());
    assertEquals(Color.red, applet.bimageborderbottom.getBackground());
  }

  @Test
  public void colourFallBackAndUnknownNames() {
    Map<String, String> p = example();
    p.put("defaultcolor", "green");
    JDSCVApplet applet = start(p);
    // With defaultcolor alone, the bars keep lightGray and black; the given colour is not applied.
    assertEquals(Color.lightGray, applet.bbuttonpanel.getBackground());
    assertEquals(Color.black, applet.bimageborderbottom.getBackground());

    p.put("linecolor", "purple");
    applet = start(p);
    // An unknown linecolor name still lets defaultcolor apply and turns the bottom border white.
    assertEquals(Color.green, applet.bbuttonpanel.getBackground());
    assertEquals(Color.white, applet.bimageborderbottom.getBackground());

    p.remove("numimages");
    // Colour parameters do not stop the no-count case from leaving the applet empty.
    assertEquals(0, start(p).getComponentCount());
  }

  @Test
  public void displayImageShowsViewerWindowOnPlaceholder() throws Exception {
    JDSCVApplet applet = start(example());
    applet.displayImage();
    try {
      assertTrue(applet.fr.isVisible());
      ImageCanvas canvas = (ImageCanvas) applet.fr.imagebox.getComponent(0);
      assertEquals(MediaTracker.COMPLETE, load(canvas, applet.im));
    } finally {
      // Disposing in finally closes the viewer window even when an assertion fails, so later tests
      // do not inherit an open frame.
      applet.fr.dispose();
    }
  }
}
