// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.http;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A multipart/form-data body. */
public class UUHttpForm {
    private final String boundary = "UUHttpForm" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public void addFile(String field, String fileName, String contentType, byte[] content) {
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: " + contentType + "\r\n\r\n";
        data.writeBytes(head.getBytes(StandardCharsets.UTF_8));
        data.writeBytes(content);
        data.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    public byte[] formData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(data.toByteArray());
        out.writeBytes(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    public String formContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }
}
