// Stand-in for the analytics event reporter (the six EventReporter imports point here): records nothing.
package g.c.a;

public final class EventReporter {
    public static void logEvent(String eventName) {
    }
}
