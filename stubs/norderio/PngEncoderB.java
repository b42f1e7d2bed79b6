// Stand-in for PngEncoderB: encodes a BufferedImage as PNG bytes through javax.imageio.
package norderio;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class PngEncoderB {

    private final BufferedImage image;
    private final boolean encodeAlpha;
    private final int compressionLevel;

    /** filter is taken as the PNG writer chooses its own filters. */
    public PngEncoderB(BufferedImage image, boolean encodeAlpha, int filter, int compressionLevel) {
        this.image = image;
        this.encodeAlpha = encodeAlpha;
        this.compressionLevel = Math.max(0, Math.min(9, compressionLevel));
    }

    public byte[] pngEncode() {
        BufferedImage img = image;
        if (!encodeAlpha || img.getType() != BufferedImage.TYPE_INT_ARGB) {
            img = new BufferedImage(image.getWidth(), image.getHeight(),
                    encodeAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            img.getGraphics().drawImage(image, 0, 0, null);
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        // Level 0 to 9 becomes a writer quality, with 9 giving 0.0 and 0 giving 1.0; the real
        // PngEncoderB instead hands the level straight to a Deflater.
        param.setCompressionQuality(1.0f - compressionLevel / 9.0f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(img, null, null), param);
        } catch (IOException e) {
            return null;
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }
}
