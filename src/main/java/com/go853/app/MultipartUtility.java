/*
 * Streams a multipart request body straight into an open HttpURLConnection. Parts must therefore
 * be added in the order they are to be sent, and finish() must be the last call. Text goes through
 * a PrintWriter on the connection's output stream, while file bytes go to that stream directly;
 * every switch between the two flushes first so the bytes stay in order. finish() writes the
 * closing boundary and then reads the whole reply into memory.
 */
package com.go853.app;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A multipart/form-data POST over HttpURLConnection: form fields and files are written as they
 * are added, and finish() sends the request and returns the reply body. Runs off the main thread.
 */
public class MultipartUtility {
    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // The current time in milliseconds forms the separator, which must not occur inside any
        // part because the server splits the body on it.
        boundary = "----go853" + System.currentTimeMillis();
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream connects, so the URL settings and headers above must all be
        // set before this line.
        outputStream = httpConn.getOutputStream();
        // Text is encoded in the given charset; autoflush does not act on append, so the explicit
        // flush calls keep text and raw bytes in order.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        // A blank line separates a part's headers from its value, and the line break after the
        // value is framing, not part of the value.
        writer.append(LINE_FEED).append(value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(uploadFile.getName()).append("\"").append(LINE_FEED);
        writer.append("Content-Type: application/octet-stream").append(LINE_FEED);
        writer.append(LINE_FEED);
        // The header text must reach the stream before the file bytes, which bypass the writer.
        writer.flush();
        try (InputStream inputStream = new FileInputStream(uploadFile)) {
            copy(inputStream, outputStream);
        }
        outputStream.flush();
        // The line break that ends the file part goes through the writer only after the raw bytes
        // have been flushed.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /** Ends the body and returns the server's reply; a status other than 200 throws. */
    public String finish() throws IOException {
        // The closing boundary has two trailing dashes; no parts can be added after it.
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes the connection's output stream, which completes the body
        // before the status is read.
        writer.close();
        int status = httpConn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("Server returned status: " + status);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = httpConn.getInputStream()) {
            copy(in, reply);
        }
        httpConn.disconnect();
        // Decoded with the same charset that was used for the request.
        return reply.toString(charset);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream; each pass writes only the n bytes actually
        // read.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
