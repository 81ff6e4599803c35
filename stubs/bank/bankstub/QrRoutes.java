/*
 * Stand-in for the bank's QR calls (part of the bank stand-in, see BankServer): QPay payloads looked up among the
 * seed merchants, the wallets, and the member's own QR (the cooperative's encrypted payload) made as a PNG with ZXing.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class QrRoutes {
    static void register(BankServer bank) {
        bank.secure("api/qr/details", (body, member) -> {
            JsonArray found = bank.where("merchants", "payload", BankServer.str(body, "payload"));
            if (found.size() == 0) {
                return BankServer.failure("This QR is not registered for payments");
            }
            JsonObject answer = BankServer.success("Merchant found");
            answer.add("details", found.get(0).getAsJsonObject().get("details"));
            return answer;
        });
        bank.secure("api/wallets", (body, member) -> bank.data.get("wallets"));
        bank.secure("api/qr/mine", (body, member) -> {
            JsonObject answer = BankServer.success("Your QR");
            answer.addProperty("qrUrl", "qr/member.png?code=" + member.get("clientCode").getAsString());
            return answer;
        });
        bank.open("qr/member.png", (body, ignored) -> {
            JsonArray found = bank.where("members", "clientCode", BankServer.str(body, "query").replace("code=", ""));
            if (found.size() == 0) {
                throw new BankServer.BankException(404, "No such member");
            }
            JsonObject member = found.get(0).getAsJsonObject();
            JsonObject qr = new JsonObject();
            qr.addProperty("name", member.get("fullName").getAsString());
            qr.addProperty("code", member.get("clientCode").getAsString());
            qr.addProperty("mobileNumber", member.get("mobile").getAsString());
            qr.addProperty("email", BankServer.str(member, "email"));
            return png(encrypt(qr.toString(), bank.data.get("clientId").getAsString()));
        });
    }

    /** The cooperative's own QR payload: AES/CBC/PKCS5 with key = iv = the first 16 characters of clientId twice, Base64. */
    public static String encrypt(String text, String clientId) {
        try {
            byte[] key = (clientId + clientId).substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 300x300 PNG of the QR code of {@code text}. */
    public static byte[] png(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
