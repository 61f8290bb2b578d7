// Part of the stand-in for the app's backend: the GIF search API the giphy library calls (/giphy/v1/gifs/search) and its images.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A catalogue of a few GIFs per theme, searched by a word of their title or tags, paged by offset
 * and limit as the library asks. Images are one-colour GIFs of the listed size, made on request.
 */
class GiphyApi {

    private static final String[][] THEMES = {
            {"happiness", "happy joy smile"}, {"love", "heart hug"}, {"thanks", "thank you grateful"},
            {"hello", "hi wave greeting"}, {"calm", "relax breathe peace"}, {"sad", "cry tears"},
            {"laugh", "funny lol"}, {"applause", "clap bravo"}};
    private static final int VARIANTS = 4;
    private static final int HEIGHT = 120;

    static void register(Routes routes) {
        routes.get("/giphy/v1/gifs/search", call -> {
            String key = call.query("api_key");
            if (key == null || key.isEmpty()) {
                call.send(401, "application/json", Call.obj("message", "No API key found in request.").toString());
                return null;
            }
            String term = call.query("q") == null ? "" : call.query("q").trim().toLowerCase(Locale.ROOT);
            int offset = parse(call.query("offset"), 0);
            int limit = parse(call.query("limit"), 25);
            String base = "http://" + call.request.getHeaders().get("Host") + "/giphy";
            List<JSONObject> found = new ArrayList<>();
            for (int t = 0; t < THEMES.length && !term.isEmpty(); t++) {
                for (int v = 1; v <= VARIANTS; v++) {
                    // Matching is a plain substring test over the theme, variant number and tag
                    // words of eight themes with four variants each, unlike Giphy, which searches
                    // its own large catalogue by relevance.
                    if ((THEMES[t][0] + " " + v + " " + THEMES[t][1]).contains(term)) {
                        found.add(gif(base, THEMES[t][0] + "-" + v));
                    }
                }
            }
            List<JSONObject> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
            call.send(200, "application/json", Call.obj("data", new JSONArray(page),
                    "pagination", Call.obj("total_count", found.size(), "count", page.size(), "offset", offset),
                    "meta", Call.obj("status", 200, "msg", "OK")).toString());
            return null;
        });
        routes.get("/giphy/media/{id}/{name}.gif", call -> {
            int variant = parse(call.path("id").replaceAll(".*-", ""), 1);
            int height = parse(call.path("name"), HEIGHT);
            call.sent = true;
            call.response.code(200);
            // The body is a still image of one colour drawn here on request, not an animated GIF
            // as Giphy serves.
            call.response.send("image/gif", image(width(variant) * height / HEIGHT, height, 0x3366CC + variant * 0x202000));
            return null;
        });
    }

    private static JSONObject gif(String base, String id) {
        int width = width(parse(id.replaceAll(".*-", ""), 1));
        String media = base + "/media/" + id + "/";
        // Each result has only the original and fixed_height_small renditions, while Giphy results
        // list many more, such as fixed_width and downsized.
        return Call.obj("type", "gif", "id", id, "slug", id, "title", id.replace('-', ' '), "url", base + "/gifs/" + id,
                "images", Call.obj(
                        "original", Call.obj("url", media + HEIGHT + ".gif", "width", width, "height", HEIGHT),
                        "fixed_height_small", Call.obj("url", media + "100.gif", "width", width * 100 / HEIGHT, "height", 100)));
    }

    private static int width(int variant) {
        return 120 + 40 * variant;
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * A GIF of one colour: 3-bit LZW codes, each pair of pixels preceded by a clear code so that
     * the code size never grows.
     */
    static byte[] image(int width, int height, int rgb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('G'); out.write('I'); out.write('F'); out.write('8'); out.write('9'); out.write('a');
        short16(out, width);
        short16(out, height);
        out.write(0x80);
        out.write(0);
        out.write(0);
        out.write(rgb >> 16 & 0xFF); out.write(rgb >> 8 & 0xFF); out.write(rgb & 0xFF);
        out.write(0); out.write(0); out.write(0);
        out.write(0x2C);
        short16(out, 0);
        short16(out, 0);
        short16(out, width);
        short16(out, height);
        out.write(0);
        out.write(2);
        ByteArrayOutputStream codes = new ByteArrayOutputStream();
        int bits = 0;
        int count = 0;
        int pixels = width * height;
        for (int i = 0; i <= pixels; i++) {
            int[] next = i == pixels ? new int[]{5} : i % 2 == 0 ? new int[]{4, 0} : new int[]{0};
            for (int code : next) {
                bits |= code << count;
                count += 3;
                while (count >= 8) {
                    codes.write(bits & 0xFF);
                    bits >>= 8;
                    count -= 8;
                }
            }
        }
        if (count > 0) {
            codes.write(bits & 0xFF);
        }
        byte[] data = codes.toByteArray();
        for (int from = 0; from < data.length; from += 255) {
            int length = Math.min(255, data.length - from);
            out.write(length);
            out.write(data, from, length);
        }
        out.write(0);
        out.write(0x3B);
        return out.toByteArray();
    }

    private static void short16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }
}
