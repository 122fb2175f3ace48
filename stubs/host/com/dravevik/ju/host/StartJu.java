/*
 * The start, with Robolectric as Android's host: starts the server stand-in (JuServer) on this
 * machine, points the app's server setting (the system property ju.server) at it, launches the
 * launcher ShouYe and prints the texts of its rows. Run: mvn -q test -Dtest=StartJu
 */
package com.dravevik.ju.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.ju.R;
import com.dravevik.ju.views.main.ShouYe;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJu {
	@Test
	public void start() throws IOException {
		JuServer server = serve();
		ListView list = rowsOf(Robolectric.buildActivity(ShouYe.class).setup().get());
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textview)).getText());
		}
		server.stop();
	}

	/** Starts the server stand-in on its data file and points the app at it. */
	public static JuServer serve() throws IOException {
		JuServer server = new JuServer("stubs/host/ju-server.json");
		System.setProperty("ju.server", server.baseUrl());
		return server;
	}

	/** The activity's list, once it has an adapter. */
	public static ListView rowsOf(Activity activity) {
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		idleUntil(() -> list.getAdapter() != null);
		return list;
	}

	/** Runs the main looper, where the app's network replies land, until done holds. */
	public static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(10000000);
		}
	}
}
