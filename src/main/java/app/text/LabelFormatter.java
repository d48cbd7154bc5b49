package app.text;

public class LabelFormatter 
{
	private static final String[] labels = new String[2];
	
	static
	{
		labels[0] = "";
		labels[1] = "";
	}
	
	// Resolves the given value against this class's label table.
	public static String formatLabel (long l)
	{
		return LabelResolver.resolve(l, labels);
	}
}
