// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Images: any name under the image folders answers a small PNG in a solid colour picked by the name. */
final class ImageRoutes implements Routes {
    @Override
    public void register(Router r) {
        r.raw("/PluginView/Qt/phone/1/*", c -> Raw.png(solid(c.path)));
        r.raw("/img/*", c -> Raw.png(solid(c.path)));
        r.raw("/head/*", c -> Raw.png(solid(c.path)));
    }

    /** A 64x64 PNG of one colour derived from the name. */
    static byte[] solid(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        return png(img);
    }

    /** A 100x40 PNG with the text drawn on it (the captcha image). */
    static byte[] text(String text) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FF));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x203080));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 14, 30);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
