/*
 * Stand-in for the ad-switch server (an outside service): POST /zy/v1/app/ad/status with rtype,
 * token, uuid and appid. It recomputes the token as MD5(rtype_uuid_uuid_appid_yyyy-MM-dd) and
 * answers {"code":1,"data":<switch>,"message":"ok"} when it matches, code 0 with a message when not.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class AdSwitchServer extends StandInServer {

    private final int mSwitch;

    /** switchValue: what a good request gets as data (1 turns the Jrtt ads on). */
    public AdSwitchServer(int switchValue) throws IOException {
        super("/zy/v1/app/ad/status");
        mSwitch = switchValue;
    }

    @Override
    protected String answer(Map<String, String> form) {
        String uuid = form.get("uuid");
        String expected = md5(form.get("rtype") + "_" + uuid + "_" + uuid + "_" + form.get("appid") + "_"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        JsonObject json = new JsonObject();
        boolean good = uuid != null && expected.equals(form.get("token"));
        json.addProperty("code", good ? 1 : 0);
        json.addProperty("data", good ? mSwitch : 0);
        json.addProperty("message", good ? "ok" : "token invalid");
        return json.toString();
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
