/*
 * Bank stand-in calls for notifications (per member, with the seen time kept), the coop details (notices,
 * activities, the calendar) and the files they point to: PNG images and PDFs made on the fly.
 */
package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class NoticeRoutes {

    static void register(BankServer bank) {
        bank.secure("api/notifications", (body, member) ->
                bank.where("notifications", "mobile", member.get("mobile").getAsString()));
        bank.secure("api/notifications/seen", (body, member) -> {
            member.addProperty("notificationSeenTime", BankServer.str(body, "seenTime"));
            return BankServer.success("Notifications seen");
        });
        bank.secure("api/coopDetails", (body, member) -> {
            JsonObject answer = BankServer.success("Coop details");
            answer.add("details", bank.data.get("coopDetails"));
            return answer;
        });
        for (JsonElement detail : bank.data.getAsJsonArray("coopDetails")) {
            JsonObject coopDetail = detail.getAsJsonObject();
            if (coopDetail.has("url")) {
                String title = coopDetail.get("title").getAsString();
                bank.open(coopDetail.get("url").getAsString(), (body, member) ->
                        coopDetail.get("url").getAsString().endsWith(".pdf") ? pdf(title) : png());
            }
        }
    }

    static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A one-page PDF showing the title. */
    static byte[] pdf(String title) {
        String text = "BT /F1 12 Tf 20 50 Td (" + title + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 100] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
