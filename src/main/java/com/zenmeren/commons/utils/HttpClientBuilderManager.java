package com.zenmeren.commons.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class HttpClientBuilderManager {

    /**
     * A client for http URLs. httpclient's default SSL socket factory is left out: it cannot load where
     * the Android framework's own org.apache.http.conn.ssl classes come first (NoSuchFieldError: INSTANCE).
     */
    public static HttpClient buildHttpClient() {
        Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                .build();
        return HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(schemes)).build();
    }
}
