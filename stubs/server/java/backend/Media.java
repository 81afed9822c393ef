// Backend stand-in for the app's server: draws solid-colour images for /files/*, the captcha PNG, and tiny bytes for audio/video/pdf.
package backend;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import javax.imageio.ImageIO;

final class Media {
    static { System.setProperty("java.awt.headless", "true"); }

    private Media() { }

    /** A solid-colour picture; the colour comes from the name, the size from a "_WxH" part of it (default 320x180). */
    static byte[] image(String name) {
        int w = 320, h = 180;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d{1,4})x(\\d{1,4})").matcher(name);
        if (m.find()) { w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1)))); h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2)))); }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        String lower = name.toLowerCase();
        return encode(img, lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "jpg" : lower.endsWith(".gif") ? "gif" : "png");
    }

    /** The captcha: the 4-character code drawn on a light background with a few noise lines. */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(100), r.nextInt(40), r.nextInt(100), r.nextInt(40));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 22, 29 + r.nextInt(6) - 3);
        }
        g.dispose();
        return encode(img, "png");
    }

    /** Stand-in bytes for media the JVM cannot make: a one-page PDF, or a few marker bytes for audio and video. */
    static byte[] tiny(String name) {
        if (name.endsWith(".pdf")) {
            return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        }
        if (name.endsWith(".mp3")) return new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
        if (name.endsWith(".mp4")) return new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'};
        return ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] encode(BufferedImage img, String fmt) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, fmt, out);
            return out.toByteArray();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
