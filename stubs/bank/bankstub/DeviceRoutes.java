/*
 * Stand-in for the bank's push-message calls: it keeps each member's device token (on the member's record, as
 * "deviceToken") and serves the pictures that push messages name under files/push/ (drawn on the fly).
 */
package bankstub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

class DeviceRoutes {

    static void register(BankServer bank) {
        bank.secure("api/device", (body, member) -> {
            member.addProperty("deviceToken", BankServer.str(body, "deviceToken"));
            return BankServer.success("Device registered");
        });
        bank.open("files/push/", (body, member) -> picture());
    }

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.ORANGE);
        graphics.fillRect(0, 0, 64, 32);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
