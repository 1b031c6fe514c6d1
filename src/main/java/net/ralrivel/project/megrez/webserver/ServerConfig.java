/*
 * Static host and port of the local video server, with loopback defaults.
 */
package net.ralrivel.project.megrez.webserver;

/**
 * 本地视频服务的地址：VideoServerThread 打开服务后写入
 */
public class ServerConfig {
    public static String host = "127.0.0.1";
    /** VideoServerThread's port. */
    public static int port = 8080;
}
