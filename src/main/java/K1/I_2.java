// An R8-merged static utility class (short name K1.I_2): parseXml() is the app's TTML reader; the other members are the Compose helpers merged into it, handing on to their stand-ins.
package K1;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class I_2 {
	/**
	 * Parses a lyrics document (TTML, an XML dialect) into a DOM, namespace-aware so that
	 * attributes such as xml:lang and itunes:timing can be read by local name.
	 */
	public static Document parseXml(String content) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.parse(new InputSource(new StringReader(content)));
	}

	/** Compose Int.sp (R8-merged here): a TextUnit of the value in sp. */
	public static long o(int value) {
		return unit.TextUnits.pack(unit.TextUnits.SP, value);
	}

	/** Compose TextUnit(value, type) (R8-merged here): type 4294967296 = sp, 8589934592 = em. */
	public static long s(long type, float value) {
		return unit.TextUnits.pack(type, value);
	}
}
