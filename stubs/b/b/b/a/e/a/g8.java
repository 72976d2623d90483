// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (shrunk name b.b.b.a.e.a.g8):
// no adapters here.
package b.b.b.a.e.a;

public class g8 {
}
