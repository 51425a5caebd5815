// Stand-in for aman.taglib.TagLib (the app's JNI binding of the native TagLib library, not to be had here): reads and writes the tags, lyrics and artwork of a real audio file through jaudiotagger.
package aman.taglib;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagField;
import org.jaudiotagger.tag.TagOptionSingleton;
import org.jaudiotagger.tag.TagTextField;
import org.jaudiotagger.tag.aiff.AiffTag;
import org.jaudiotagger.tag.flac.FlacTag;
import org.jaudiotagger.tag.id3.AbstractID3v2Frame;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v22Tag;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTXXX;
import org.jaudiotagger.tag.id3.valuepair.ImageFormats;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.jaudiotagger.tag.mp4.Mp4Tag;
import org.jaudiotagger.tag.mp4.field.Mp4TagReverseDnsField;
import org.jaudiotagger.tag.reference.PictureTypes;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag;
import org.jaudiotagger.tag.wav.WavTag;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tags are handled as a property map: upper-case TagLib names (TITLE, ARTIST, ALBUMARTIST, DATE,
 * TRACKNUMBER, LYRICS, ...) to one string each. Vorbis comments (FLAC, Ogg) keep every name as it
 * is; ID3v2 and MP4 map the common names to their frames and atoms and keep any other name in a
 * TXXX frame or an iTunes free-form atom.
 */
public class TagLib {

    public static class Artwork {
        public byte[] data;
        public String mimeType;

        public Artwork(byte[] data, String mimeType) {
            this.data = data;
            this.mimeType = mimeType;
        }
    }

    // TagLib property names with their jaudiotagger key, used where the format has fixed fields
    private static final Map<String, FieldKey> COMMON_KEYS = new LinkedHashMap<>();

    // Held so the level setting stays: jaudiotagger logs every file it reads, and its repairs
    private static final Logger LOG = Logger.getLogger("org.jaudiotagger");

    static {
        LOG.setLevel(Level.SEVERE);
        // On a device the library must not use its javax.imageio artwork helpers.
        if (System.getProperty("java.vm.name", "").contains("Dalvik")) {
            TagOptionSingleton.getInstance().setAndroid(true);
        }
        COMMON_KEYS.put("TITLE", FieldKey.TITLE);
        COMMON_KEYS.put("ARTIST", FieldKey.ARTIST);
        COMMON_KEYS.put("ALBUM", FieldKey.ALBUM);
        COMMON_KEYS.put("ALBUMARTIST", FieldKey.ALBUM_ARTIST);
        COMMON_KEYS.put("GENRE", FieldKey.GENRE);
        COMMON_KEYS.put("DATE", FieldKey.YEAR);
        COMMON_KEYS.put("TRACKNUMBER", FieldKey.TRACK);
        COMMON_KEYS.put("DISCNUMBER", FieldKey.DISC_NO);
        COMMON_KEYS.put("COMPOSER", FieldKey.COMPOSER);
        COMMON_KEYS.put("LYRICIST", FieldKey.LYRICIST);
        COMMON_KEYS.put("COMMENT", FieldKey.COMMENT);
        COMMON_KEYS.put("LANGUAGE", FieldKey.LANGUAGE);
        COMMON_KEYS.put("LYRICS", FieldKey.LYRICS);
    }

    // Returns the file's tags, or an empty map when it has none
    public HashMap<String, String> getMetadata(String path) throws Exception {
        HashMap<String, String> result = new HashMap<>();
        Tag tag = AudioFileIO.read(new File(path)).getTag();
        if (tag == null) {
            return result;
        }
        VorbisCommentTag vorbis = vorbisOf(tag);
        if (vorbis != null) {
            Iterator<TagField> fields = vorbis.getFields();
            while (fields.hasNext()) {
                TagField field = fields.next();
                String key = field.getId().toUpperCase();
                if (field instanceof TagTextField && !key.equals("METADATA_BLOCK_PICTURE") && !key.equals("COVERART") && !key.equals("VENDOR") && !result.containsKey(key)) {
                    result.put(key, ((TagTextField) field).getContent());
                }
            }
            return result;
        }
        for (Map.Entry<String, FieldKey> entry : COMMON_KEYS.entrySet()) {
            String value = firstValue(tag, entry.getValue());
            if (!value.isEmpty()) {
                result.put(entry.getKey(), value);
            }
        }
        AbstractID3v2Tag id3 = id3Of(tag);
        if (id3 != null) {
            for (AbstractID3v2Frame frame : userFrames(id3)) {
                FrameBodyTXXX body = (FrameBodyTXXX) frame.getBody();
                result.put(body.getDescription().toUpperCase(), body.getFirstTextValue());
            }
        } else if (tag instanceof Mp4Tag) {
            Iterator<TagField> fields = tag.getFields();
            while (fields.hasNext()) {
                TagField field = fields.next();
                if (field instanceof Mp4TagReverseDnsField) {
                    Mp4TagReverseDnsField custom = (Mp4TagReverseDnsField) field;
                    result.putIfAbsent(custom.getDescriptor().toUpperCase(), custom.getContent());
                }
            }
        }
        return result;
    }

    // Sets each given tag; a null or empty value removes it. Tags not named are left as they are.
    public boolean setMetadata(String path, HashMap<String, String> metadata) throws Exception {
        AudioFile audioFile = AudioFileIO.read(new File(path));
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        VorbisCommentTag vorbis = vorbisOf(tag);
        AbstractID3v2Tag id3 = id3Of(tag);
        for (Map.Entry<String, String> entry : metadata.entrySet()) {
            String key = entry.getKey().toUpperCase();
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (vorbis != null) {
                ArrayList<String> ids = new ArrayList<>();
                Iterator<TagField> fields = vorbis.getFields();
                while (fields.hasNext()) {
                    String id = fields.next().getId();
                    if (id.equalsIgnoreCase(key) && !ids.contains(id)) {
                        ids.add(id);
                    }
                }
                for (String id : ids) {
                    vorbis.deleteField(id);
                }
                if (!value.isEmpty()) {
                    vorbis.setField(key, value);
                }
            } else if (COMMON_KEYS.containsKey(key)) {
                FieldKey fieldKey = COMMON_KEYS.get(key);
                if (value.isEmpty()) {
                    tag.deleteField(fieldKey);
                } else {
                    tag.setField(fieldKey, value);
                }
            } else if (id3 != null) {
                List<TagField> kept = new ArrayList<>();
                for (AbstractID3v2Frame frame : userFrames(id3)) {
                    if (!((FrameBodyTXXX) frame.getBody()).getDescription().equalsIgnoreCase(key)) {
                        kept.add(frame);
                    }
                }
                if (!value.isEmpty()) {
                    AbstractID3v2Frame frame = id3.createFrame(userFrameId(id3));
                    FrameBodyTXXX body = (FrameBodyTXXX) frame.getBody();
                    body.setDescription(key);
                    body.setText(value);
                    kept.add(frame);
                }
                if (kept.isEmpty()) {
                    id3.removeFrame(userFrameId(id3));
                } else {
                    id3.setFrame(userFrameId(id3), kept);
                }
            } else if (tag instanceof Mp4Tag) {
                String id = Mp4TagReverseDnsField.IDENTIFIER + ":com.apple.iTunes:" + key;
                tag.deleteField(id);
                if (!value.isEmpty()) {
                    tag.addField(new Mp4TagReverseDnsField(Mp4TagReverseDnsField.IDENTIFIER, "com.apple.iTunes", key, value));
                }
            } else if (!value.isEmpty()) {
                throw new UnsupportedOperationException("Tag " + key + " cannot be stored in " + tag.getClass().getSimpleName());
            }
        }
        audioFile.commit();
        return true;
    }

    // Returns every picture of the file, or null when it has none
    public Artwork[] getArtwork(String path) throws Exception {
        Tag tag = AudioFileIO.read(new File(path)).getTag();
        if (tag == null) {
            return null;
        }
        List<org.jaudiotagger.tag.images.Artwork> pictures = tag.getArtworkList();
        if (pictures == null || pictures.isEmpty()) {
            return null;
        }
        ArrayList<Artwork> result = new ArrayList<>();
        for (org.jaudiotagger.tag.images.Artwork picture : pictures) {
            byte[] data = picture.getBinaryData();
            if (data == null || data.length == 0) {
                continue;
            }
            String mimeType = picture.getMimeType();
            if (mimeType == null || mimeType.isEmpty()) {
                mimeType = ImageFormats.getMimeTypeForBinarySignature(data);
            }
            result.add(new Artwork(data, mimeType));
        }
        return result.isEmpty() ? null : result.toArray(new Artwork[0]);
    }

    // Replaces the file's pictures with this one as the front cover; null data removes them all
    public boolean setArtwork(String path, byte[] data, String mimeType) throws Exception {
        AudioFile audioFile = AudioFileIO.read(new File(path));
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        tag.deleteArtworkField();
        if (data != null && data.length > 0) {
            org.jaudiotagger.tag.images.Artwork picture = ArtworkFactory.getNew();
            picture.setBinaryData(data);
            picture.setMimeType(mimeType != null && !mimeType.isEmpty() ? mimeType : ImageFormats.getMimeTypeForBinarySignature(data));
            picture.setDescription("");
            picture.setPictureType(PictureTypes.DEFAULT_ID);
            tag.setField(picture);
        }
        audioFile.commit();
        return true;
    }

    private static String firstValue(Tag tag, FieldKey key) {
        try {
            String value = tag.getFirst(key);
            return value == null ? "" : value;
        } catch (RuntimeException e) {
            // Some formats (ID3v1, WAV INFO) have no field for this key
            return "";
        }
    }

    private static VorbisCommentTag vorbisOf(Tag tag) {
        if (tag instanceof VorbisCommentTag) {
            return (VorbisCommentTag) tag;
        }
        if (tag instanceof FlacTag) {
            return ((FlacTag) tag).getVorbisCommentTag();
        }
        return null;
    }

    private static AbstractID3v2Tag id3Of(Tag tag) {
        if (tag instanceof AbstractID3v2Tag) {
            return (AbstractID3v2Tag) tag;
        }
        if (tag instanceof WavTag) {
            return ((WavTag) tag).getID3Tag();
        }
        if (tag instanceof AiffTag) {
            return ((AiffTag) tag).getID3Tag();
        }
        return null;
    }

    // ID3v2.2 names the user text frame TXX, later versions TXXX
    private static String userFrameId(AbstractID3v2Tag id3) {
        return id3 instanceof ID3v22Tag ? "TXX" : "TXXX";
    }

    private static List<AbstractID3v2Frame> userFrames(AbstractID3v2Tag id3) {
        ArrayList<AbstractID3v2Frame> frames = new ArrayList<>();
        List<TagField> found = id3.getFrame(userFrameId(id3));
        for (TagField field : found == null ? new ArrayList<TagField>() : found) {
            if (field instanceof AbstractID3v2Frame && ((AbstractID3v2Frame) field).getBody() instanceof FrameBodyTXXX) {
                frames.add((AbstractID3v2Frame) field);
            }
        }
        return frames;
    }
}
