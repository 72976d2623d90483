// Stand-in for the data-binding runtime's R.id: the tag key a root view keeps its binding under.
package a.k.g;

public class a_2 {
    public static final int dataBinding = com.sharpapp.killaps.R.id.dataBinding;
}
