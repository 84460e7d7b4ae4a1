/*
 * Checks JsonUtil on ConfigResponse: JSON that is parsed, written out and parsed again keeps its
 * fields. Text that is not such JSON yields null instead of an exception.
 */
package com.jaltelor.jaltelor.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaltelor.jaltelor.data.bean.ConfigResponse;

import org.junit.Test;

public class JsonUtilTest {

    private static final String CONFIG = "{\"status\":200,\"data\":{\"prize_video_time\":1.5,"
            + "\"tab9\":{\"resolution\":\"15712*174\",\"m720p\":\"a(.*)b\"}}}";

    @Test
    public void remoteConfigSurvivesARoundTrip() {
        ConfigResponse parsed = JsonUtil.fromJson(CONFIG, ConfigResponse.class);
        ConfigResponse again = JsonUtil.fromJson(JsonUtil.toJson(parsed), ConfigResponse.class);

        assertEquals(200, again.getStatus());
        // 1.5 is exact as a float, so a zero delta is enough.
        assertEquals(1.5f, again.getData().prize_video_time, 0f);
        assertEquals("15712*174", again.getData().getTab9().resolution);
        assertEquals("a(.*)b", again.getData().getTab9().m720p);
    }

    @Test
    public void textThatIsNotTheBeanGivesNull() {
        // Markup comes back as null and is not thrown.
        assertNull(JsonUtil.fromJson("<html>busy</html>", ConfigResponse.class));
        assertNull(JsonUtil.fromJson("", ConfigResponse.class));
    }
}
