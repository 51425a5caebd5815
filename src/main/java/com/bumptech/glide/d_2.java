// An R8-merged static utility class that R8 placed in Glide's package (short name com.bumptech.glide.d_2): syncedLines/metadata/plainLines/rootAttributes/wordSyncedLines are the app's TTML lyrics extractors; the other members are Kotlin and Compose helpers merged into it.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class d_2 {
	/**
	 * Line-synced lyrics: one "[mm:ss.xx]text" LRC line per timed paragraph of the body.
	 */
	public static ArrayList syncedLines(Document document) {
		ArrayList lines = new ArrayList();
		NodeList paragraphs = document.getElementsByTagNameNS("*", "p");
		for (int i = 0; i < paragraphs.getLength(); i++) {
			Element p = (Element) paragraphs.item(i);
			long begin = parseTime(p.getAttribute("begin"));
			if (begin < 0) {
				continue;
			}
			lines.add(lrcTag(begin, '[', ']') + textOf(p));
		}
		return lines;
	}

	/**
	 * Values from the document: "language" (xml:lang of the root), "timing" (itunes:timing of the
	 * root) and "songwriters" (the head's songwriter names joined with ", "). Absent values are left
	 * out.
	 */
	public static HashMap metadata(Document document) {
		HashMap metadata = new HashMap();
		Element root = document.getDocumentElement();
		String language = attributeByLocalName(root, "lang");
		if (language != null && !language.isEmpty()) {
			metadata.put("language", language);
		}
		String timing = attributeByLocalName(root, "timing");
		if (timing != null && !timing.isEmpty()) {
			metadata.put("timing", timing);
		}
		NodeList writers = document.getElementsByTagNameNS("*", "songwriter");
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < writers.getLength(); i++) {
			String name = writers.item(i).getTextContent().trim();
			if (name.isEmpty()) {
				continue;
			}
			if (names.length() > 0) {
				names.append(", ");
			}
			names.append(name);
		}
		if (names.length() > 0) {
			metadata.put("songwriters", names.toString());
		}
		return metadata;
	}

	/**
	 * The lyrics as plain text: one entry per paragraph, timed or not.
	 */
	public static ArrayList plainLines(Document document) {
		ArrayList lines = new ArrayList();
		NodeList paragraphs = document.getElementsByTagNameNS("*", "p");
		for (int i = 0; i < paragraphs.getLength(); i++) {
			lines.add(textOf((Element) paragraphs.item(i)));
		}
		return lines;
	}

	/**
	 * The root element's attributes by local name (e.g. "lang", "timing").
	 */
	public static HashMap rootAttributes(Document document) {
		HashMap attributes = new HashMap();
		NamedNodeMap map = document.getDocumentElement().getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			Node attribute = map.item(i);
			String name = attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getNodeName();
			// Namespace declarations are not attributes of the document.
			if ("http://www.w3.org/2000/xmlns/".equals(attribute.getNamespaceURI()) || name.startsWith("xmlns")) {
				continue;
			}
			attributes.put(name, attribute.getNodeValue());
		}
		return attributes;
	}

	/**
	 * Word-synced lyrics in enhanced LRC: "[mm:ss.xx]<mm:ss.xx>word <mm:ss.xx>word". Only paragraphs
	 * with timed spans give a line, so a line-timed document gives an empty list.
	 */
	public static ArrayList wordSyncedLines(Document document) {
		ArrayList lines = new ArrayList();
		NodeList paragraphs = document.getElementsByTagNameNS("*", "p");
		for (int i = 0; i < paragraphs.getLength(); i++) {
			Element p = (Element) paragraphs.item(i);
			long begin = parseTime(p.getAttribute("begin"));
			if (begin < 0) {
				continue;
			}
			StringBuilder line = new StringBuilder(lrcTag(begin, '[', ']'));
			boolean timedWord = false;
			NodeList spans = p.getElementsByTagNameNS("*", "span");
			for (int j = 0; j < spans.getLength(); j++) {
				Element span = (Element) spans.item(j);
				long wordBegin = parseTime(span.getAttribute("begin"));
				// Spans holding other spans (e.g. background vocals) are read through their
				// children.
				if (wordBegin < 0 || span.getElementsByTagNameNS("*", "span").getLength() > 0) {
					continue;
				}
				String word = span.getTextContent().trim();
				if (word.isEmpty()) {
					continue;
				}
				if (timedWord) {
					// A word directly after another span, with no text between, continues it (a
					// syllable); otherwise a space separates the words.
					Node previous = span.getPreviousSibling();
					if (previous == null || previous.getNodeType() != Node.ELEMENT_NODE) {
						line.append(' ');
					}
				}
				line.append(lrcTag(wordBegin, '<', '>')).append(word);
				timedWord = true;
			}
			if (timedWord) {
				lines.add(line.toString());
			}
		}
		return lines;
	}

	/**
	 * TTML clock values: "ss.fff", "mm:ss.fff", "hh:mm:ss.fff", or seconds with an "s" suffix.
	 * Returns milliseconds, or -1 for an empty or unreadable value.
	 */
	public static long parseTime(String value) {
		if (value == null || value.trim().isEmpty()) {
			return -1L;
		}
		String time = value.trim();
		try {
			if (time.endsWith("ms")) {
				return Math.round(Double.parseDouble(time.substring(0, time.length() - 2)));
			}
			if (time.endsWith("s")) {
				return Math.round(Double.parseDouble(time.substring(0, time.length() - 1)) * 1000.0);
			}
			String[] parts = time.split(":");
			double seconds = 0.0;
			for (String part : parts) {
				seconds = seconds * 60.0 + Double.parseDouble(part);
			}
			return Math.round(seconds * 1000.0);
		} catch (NumberFormatException e) {
			return -1L;
		}
	}

	// "[01:02.34]" for 62340 ms; minutes are not wrapped at an hour.
	public static String lrcTag(long ms, char open, char close) {
		long centis = (ms % 1000) / 10;
		long seconds = (ms / 1000) % 60;
		long minutes = ms / 60000;
		return String.format(Locale.US, "%c%02d:%02d.%02d%c", open, minutes, seconds, centis, close);
	}

	// The element's text with runs of whitespace collapsed to one space.
	public static String textOf(Element element) {
		return element.getTextContent().replaceAll("\\s+", " ").trim();
	}

	public static String attributeByLocalName(Element element, String localName) {
		NamedNodeMap map = element.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			Node attribute = map.item(i);
			String name = attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getNodeName();
			if (name.equals(localName) || name.endsWith(":" + localName)) {
				return attribute.getNodeValue();
			}
		}
		return null;
	}

	// Kotlin stdlib members R8 merged into this class (kotlin.collections.CollectionsKt); they hand on to it.

	/** CollectionsKt.throwIndexOverflow: an index counter went past Integer.MAX_VALUE. */
	public static void O() {
		kotlin.collections.CollectionsKt.throwIndexOverflow();
	}

	/** CollectionsKt.listOf(vararg). */
	public static java.util.List E(Object[] elements) {
		return kotlin.collections.CollectionsKt.listOf(elements);
	}

	/** CollectionsKt.arrayListOf(vararg). */
	public static ArrayList H(Object[] elements) {
		return kotlin.collections.CollectionsKt.arrayListOf(elements);
	}

	/** CollectionsKt.lastIndex. */
	public static int x(java.util.List list) {
		return kotlin.collections.CollectionsKt.getLastIndex(list);
	}

	// ---- Compose members R8 merged into this class (Jetpack Compose, not served here) ----

	/** Canvas(modifier, onDraw): a Spacer drawn by onDraw (a (DrawScope) -> Unit lambda). */
	public static void a(int changed, runtime.Composer composer, Object onDraw, d0.n modifier) {
		androidx.compose.foundation.layout.SpacerKt.Canvas(modifier, onDraw, composer);
	}

	/** Modifier.blur(radius dp). */
	public static modifiers.ModifierChain k(d0.n modifier, float radius) {
		return androidx.compose.ui.draw.BlurKt.blur(modifier, radius);
	}

	/** Composer.materializeModifier: the stand-in's modifiers need no composed part, so it is the modifier itself. */
	public static d0.n G(R.t_2 composer, d0.n modifier) {
		return modifier;
	}
}
