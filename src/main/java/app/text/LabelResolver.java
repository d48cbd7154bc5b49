package app.text;

// Stand-in: the label table holds the app's hidden labels; this hands the selected entry on unchanged
// and decodes nothing.
public class LabelResolver
{
	// The entry that the value selects: its non-negative remainder by the table's length.
	public static String resolve (long value, String[] table)
	{
		return table[Math.floorMod(value, table.length)];
	}
}
