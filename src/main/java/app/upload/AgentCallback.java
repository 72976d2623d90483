package app.upload;

/**
 * What the agent offers to the code that catches the process's uncaught exceptions.
 */
public interface AgentCallback {

    void reportException(Throwable e);
}
