/*
 * Stand-in for the app's server (the code names 203.0.113.1:8067, path /ju), run on this machine.
 * It serves the four calls of the category load from its JSON data (stubs/host/ju-server.json):
 * recent_time answers the data's status, message and latest; init computes page_count from the
 * parents and page_size; categories_parent answers the page that page_size and page_index ask for;
 * recommands answers the data's ids.
 */
package com.dravevik.ju.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class JuServer {
	private static final String PATH = "/ju/jubj/public/";
	public final JSONObject data;
	private final HttpServer server;

	public JuServer(String dataFile) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/ju";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		JSONObject answer = new JSONObject();
		answer.put("status", 0);
		JSONArray parents = data.getJSONArray("parents");
		int pageSize = data.getIntValue("page_size");
		switch (exchange.getRequestURI().getPath().substring(PATH.length())) {
			case "recent_time":
				answer.put("status", data.getIntValue("status"));
				answer.put("message", data.getString("message"));
				answer.put("latest", data.getLongValue("latest"));
				break;
			case "init":
				JSONObject config = new JSONObject();
				config.put("page_size", pageSize);
				config.put("page_count", (parents.size() + pageSize - 1) / pageSize);
				answer.put("config", config);
				break;
			case "categories_parent":
				Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				int size = Integer.parseInt(form.get("page_size"));
				int from = Math.min(parents.size(), size * Integer.parseInt(form.get("page_index")));
				answer.put("parents", parents.subList(from, Math.min(parents.size(), from + size)));
				break;
			case "recommands":
				answer.put("ids", data.get("ids"));
				break;
			default:
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
		}
		byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return form;
	}
}
