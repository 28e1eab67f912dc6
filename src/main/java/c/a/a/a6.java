package c.a.a;

/** The shared socket's OkHttp client's trust manager: it trusts every certificate. */
public final class a6 extends k4 {
}
