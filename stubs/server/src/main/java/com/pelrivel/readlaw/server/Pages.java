/*
 * Answers GET calls only: files by id with the extension cut off, PNG posters, record and share
 * pages built from the first title and body fields a record holds, a zip for the update download,
 * and stored or echoed H5 pages; anything else gives null.
 */
package com.pelrivel.readlaw.server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the backend's web pages: the H5 pages the app opens in WebViews (under /h5/), the
 * record pages on the API hosts (article, judgement, regulation, profile, user, case-code and share
 * pages), uploaded files (/files/), the course poster image and the audio lessons' cover (/covers/, a
 * plain placeholder that reads its name). Pages show the stored record.
 */
final class Pages {
    private Pages() {
    }

    /** Tables by the path segment that names them on the record pages. */
    private static final String[][] RECORD_PAGES = {
            {"articles/article/", "articles"}, {"judgements/judgement/", "judgements"},
            {"lawRegulations/lawRegulation/", "regulations"}, {"profiles/profile/", "profiles"},
            {"users/user/", "users"}, {"tiantongCodes/tiantongCode/", "tiantongCodes"}};

    static Object serve(StubServer.Call c) {
        String p = c.path;
        if (!c.method.equals("GET")) return null;
        if (p.startsWith("files/")) {
            byte[] b = c.s.files.get(p.substring(6).replaceAll("\\..*", ""));
            return b == null ? null : new StubServer.Raw("image/png", b);
        }
        if (p.endsWith("college/share/bill")) {
            JsonObject course = c.s.find("courses", c.v("courseId"));
            if (course == null) return null;
            return new StubServer.Raw("image/png", poster(Store.str(course, "courseName")));
        }
        if (p.startsWith("covers/")) return new StubServer.Raw("image/png", poster(p.substring(7).replace(".png", "")));
        for (String[] rp : RECORD_PAGES) {
            Matcher m = Pattern.compile("(?:victory|hanukkah)/" + Pattern.quote(rp[0]) + "([^/]+)(?:/page)?").matcher(p);
            if (m.matches()) {
                JsonObject r = c.s.find(rp[1], m.group(1));
                return r == null ? null : html(title(r), body(r));
            }
        }
        if (p.endsWith("/sharePage")) {
            String id = c.any("judgementId", "vId", "lawRegulationId");
            for (String t : new String[]{"judgements", "users", "regulations"}) {
                JsonObject r = c.s.find(t, id);
                if (r != null) return html(title(r), body(r));
            }
            return null;
        }
        if (p.equals("h5/download/app.apk")) return new StubServer.Raw("application/vnd.android.package-archive", apk());
        if (p.startsWith("h5/") || p.endsWith("/websites") || p.endsWith("serverProtocolPage")
                || p.startsWith("victory/") || p.startsWith("hanukkah/") || p.startsWith("firefly/") || p.startsWith("hezuo/")) {
            JsonObject page = c.s.find("pages", "path", p);
            String query = c.ex.getRequestURI().getRawQuery();
            return page != null ? html(Store.str(page, "title"), Store.str(page, "content"))
                    : html(p, query == null ? "" : query.replace("&", "<br>"));
        }
        return null;
    }

    /** The update package the app downloads (apk_download_url): a small archive, as a package is one. */
    private static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // Android packages hold a binary-encoded AndroidManifest.xml beside compiled code and
            // a signature; this archive has only a plain-text manifest, so it opens as a zip but
            // an installer would reject it.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.pelrivel.readlaw\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String title(JsonObject r) {
        for (String f : new String[]{"title", "courseName", "name", "realName", "nickname", "lawyerName"}) {
            String t = Store.str(r, f);
            if (t != null) return t;
        }
        return "";
    }

    private static String body(JsonObject r) {
        for (String f : new String[]{"content", "courtOpinion", "description", "introduce", "subTitle"}) {
            String t = Store.str(r, f);
            if (t != null) return t;
        }
        return "";
    }

    static StubServer.Raw html(String title, String body) {
        String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><div>" + body + "</div></body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static byte[] poster(String text) {
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.WHITE);
        g.setFont(g.getFont().deriveFont(28f));
        g.drawString(String.valueOf(text), 20, 200);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }
}
