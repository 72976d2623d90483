package app.upload;

/**
 * The log server's answer: status 1 when it took the log, a message, and the config it sends.
 */
public class LogResponse {

    public int status;
    public String message;
    public PayloadEntries config;
}
