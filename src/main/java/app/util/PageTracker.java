package app.util;

/**
 * Marks a screen whose pages are recorded by the analytics agent on resume and pause.
 */
public interface PageTracker {
}
