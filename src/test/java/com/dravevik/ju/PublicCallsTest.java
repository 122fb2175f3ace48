/*
 * Calls the app's shared helpers directly under Robolectric: CommonUtils' hashing, serialisation
 * and device queries, the DAO session, and NetApiImpl's GET and POST against the local JuServer.
 * Network replies arrive through callbacks on the main looper, so the test keeps running that
 * looper until both replies have come.
 */
package com.dravevik.ju;

import static com.dravevik.ju.host.StartJu.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.global.utils.dao.BaseDao;
import com.dravevik.ju.host.JuServer;
import com.dravevik.ju.host.StartJu;
import com.dravevik.ju.net.NetApi;
import com.dravevik.ju.net.NetApiImpl;
import com.dravevik.ju.views.AppInitInfo;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    @Test
    public void commonUtils() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtils utils = CommonUtils.getInstance();
        // Expects the MD5 digest as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", utils.md5("abc"));
        // Serialising and then deserialising must give back an equal list.
        assertEquals(List.of("a", "b"), CommonUtils.deserialize(CommonUtils.serialize(new ArrayList<>(List.of("a", "b")))));
        assertTrue(CommonUtils.isNetworkAvailable(app));
        assertEquals("1.0", utils.getVersionName(app));
        utils.clearCaches();
    }

    @Test
    public void netApiReachesTheServerAndBaseDaoGivesTheAppsSession() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // BaseDao must reuse the one session that AppInitInfo keeps for the app, not a session of
        // its own.
        assertSame(AppInitInfo.getInstance().getDaoSession(app), new BaseDao<Object>(app) { }.getSession());
        JuServer server = StartJu.serve();
        NetApi api = new NetApiImpl(app);
        // The callbacks write into this array because lambdas can only capture effectively final
        // variables; idleUntil polls it for up to 10 seconds.
        String[] replies = new String[2];
        api.get("/jubj/public/recent_time", null, content -> replies[0] = content);
        RequestParams params = new RequestParams();
        // With page_size 2 and page_index 1, JuServer's page starts at index 2*1 = 2 of its
        // parents, so the title checked below is that of parents[2].
        params.put("page_size", 2);
        params.put("page_index", 1);
        api.post("/jubj/public/categories_parent", params, content -> replies[1] = content);
        idleUntil(() -> replies[0] != null && replies[1] != null);
        assertEquals(1000, JSON.parseObject(replies[0]).getIntValue("latest"));
        assertEquals("购物", JSON.parseObject(replies[1]).getJSONArray("parents").getJSONObject(0).getString("title"));
        server.stop();
    }
}
