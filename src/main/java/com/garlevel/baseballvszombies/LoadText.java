/*
 * Reads a binary multi-language string table from a game file and returns one text, or all texts,
 * of a chosen language. Both loadText methods parse the same header: a one-byte language count, a
 * two-byte text count, each language name's length and name, an eight-byte start offset per
 * language, then a two-byte length for every text of every language, ordered by language. They
 * skip to the chosen language's block and decode its texts with readString, which relies on the
 * tmpData and textReaderBuffer fields each load creates, so one instance must not run two loads at
 * once.
 */
package com.garlevel.baseballvszombies;

import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadText {
	/**
	 * True after any load with a language id other than 0, false for id 0; read through
	 * isIsRTLText.
	 */
	private static boolean isRTLText;
	private StringBuffer			textReaderBuffer;
	byte[] tmpData;

	public static boolean isIsRTLText() {
		return isRTLText;
	}

	/**
	 * Returns the text with index id in the given language, or the fixed string "Error while
	 * loading text" if reading fails, including when either header count is zero.
	 */
	public String loadText( String filename, int id, int languageId) {
		DataInputStream _dataInputStream = null;
		InputStream _inputStream = null;
		if(languageId==0){
			isRTLText = false;
		}else{
			isRTLText = true;
		}

		try {
			_inputStream = new ByteArrayInputStream(
					GTantra.getFileByteData(filename, GameActivity.getInstance()));
			_dataInputStream = new DataInputStream(_inputStream);

			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			byte _noOfLanguages = (byte) this.read(_dataInputStream, 1);

			short _noOfTexts = (short) this.read(_dataInputStream, 2);

			if (_noOfLanguages == 0 || _noOfTexts == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}

			byte _languageNameStringLengths[] = new byte[_noOfLanguages];
			for (int i = 0; i < _noOfLanguages; i++) {
				_languageNameStringLengths[i] = (byte) this.read(_dataInputStream, 1);
			}

			String[] _languages = new String[_noOfLanguages];
			for (int i = 0; i < _noOfLanguages; i++) {
				_languages[i] = readString(_dataInputStream, (_languageNameStringLengths[i] & 0xff));
			}

			int _languageIndex = (byte) languageId;

			long[] _nextLanguageStartPositionOffsets = new long[_noOfLanguages];
			for (int i = 0; i < _noOfLanguages; i++) {
				_nextLanguageStartPositionOffsets[i] = read(_dataInputStream);
			}

			if (_languageIndex != 0) {
				// Skips the length tables of earlier languages, two bytes per text each. Example:
				// with 3 languages and 100 texts, language 1 skips 200 bytes and then reads the
				// next 200.
				_dataInputStream.skip(_languageIndex * _noOfTexts * 2);
			}

			short[] _textLengths = new short[_noOfTexts];
			for (int i = 0; i < _noOfTexts; i++) {
				_textLengths[i] = (short) this.read(_dataInputStream, 2);
			}

			// Moves past the length tables of later languages: in the example above 600 - 200 -
			// 200 = 200 bytes, and for language 0 it would be 600 - 0 - 200 = 400.
			int _bytesToskip = (_noOfLanguages * _noOfTexts * 2) - (_languageIndex * _noOfTexts * 2) - (_noOfTexts * 2);

			if (_bytesToskip > 0) {
				_dataInputStream.skip(_bytesToskip);
			}

			// The offset is skipped from the end of the length tables, so it counts bytes from the
			// start of the text data to this language's block.
			long _nextOffSet = _nextLanguageStartPositionOffsets[_languageIndex];

			if (_nextOffSet > 0) {
				_dataInputStream.skip(_nextOffSet);
			}

			// Texts before id are stepped over by their byte lengths to reach the wanted one.
			for (int i = 0; i < id; i++) {
				_dataInputStream.skip(_textLengths[i]);
			}

			String _text = readString(_dataInputStream, (_textLengths[id] & 0xFFFF));

			try {
				_dataInputStream.close();
				_inputStream.close();
			} catch (Exception e) {
			}

			textReaderBuffer = null;
			tmpData = null;

			return _text;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "Error while loading text";
	}
	
	/**
	 * Appends every text of the language to initText in id order; on failure the exception is
	 * printed and initText keeps whatever was added before it.
	 */
	public void loadText(Vector initText, String filename, int languageId) {

		DataInputStream _dataInputStream = null;
		InputStream _inputStream = null;
		if(languageId==0){
			isRTLText = false;
		}else{
			isRTLText = true;
		}

		try {

			_inputStream = new ByteArrayInputStream(
					GTantra.getFileByteData(filename, GameActivity.getInstance()));
			_dataInputStream = new DataInputStream(_inputStream);

			tmpData = new byte[2];
			textReaderBuffer = new StringBuffer();

			byte _noOfLanguages = (byte) this.read(_dataInputStream, 1);

			short _noOfTexts = (short) this.read(_dataInputStream, 2);

			if (_noOfLanguages == 0 || _noOfTexts == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}

			byte _languageNameStringLengths[] = new byte[_noOfLanguages];
			for (int i = 0; i < _noOfLanguages; i++) {
				_languageNameStringLengths[i] = (byte) this.read(_dataInputStream, 1);
			}

			String[] _languages = new String[_noOfLanguages];
			for (int i = 0; i < _noOfLanguages; i++) {
				_languages[i] = readString(_dataInputStream, (_languageNameStringLengths[i] & 0xff));
			}

			int _languageIndex = (byte) languageId;

			long[] _nextLanguageStartPositionOffsets = new long[_noOfLanguages];
			for (int i = 0; i < _noOfLanguages; i++) {
				_nextLanguageStartPositionOffsets[i] = read(_dataInputStream);
			}

			if (_languageIndex != 0) {
				_dataInputStream.skip(_languageIndex * _noOfTexts * 2);
			}

			short[] _textLengths = new short[_noOfTexts];
			for (int i = 0; i < _noOfTexts; i++) {
				_textLengths[i] = (short) this.read(_dataInputStream, 2);
			}

			int _bytesToskip = (_noOfLanguages * _noOfTexts * 2) - (_languageIndex * _noOfTexts * 2) - (_noOfTexts * 2);

			if (_bytesToskip > 0) {
				_dataInputStream.skip(_bytesToskip);
			}

			long _nextOffSet = _nextLanguageStartPositionOffsets[_languageIndex];

			if (_nextOffSet > 0) {
				_dataInputStream.skip(_nextOffSet);
			}

			for (int i = 0; i < _noOfTexts; i++) {
				initText.addElement(readString(_dataInputStream, (_textLengths[i] & 0xFFFF)));
			}

			_inputStream.close();
			_dataInputStream.close();
			textReaderBuffer = null;
			tmpData = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Case-insensitive lookup of a language name; null or empty input, like no match, gives -1.
	 */
	private int getLanguageIndex(String[] _languages, String language) {
		if (language == null || language.length() == 0)
			return -1;

		for (int i = 0; i < _languages.length; i++) {
			if (language.toLowerCase().equals(_languages[i].toLowerCase())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Reads noOfBytes bytes two at a time, each pair being one character with its low byte first,
	 * so bytes 0x41 0x00 give 'A'. The shared buffer is emptied first, so each call returns only
	 * its own text.
	 */
	private String readString(DataInputStream dataInputStream, int noOfBytes) throws Exception {
		if (textReaderBuffer.length() > 0) {
			textReaderBuffer.delete(0, textReaderBuffer.length());
		}

		for (int i = 0; i < noOfBytes; i = i + 2) {
			dataInputStream.read(tmpData);
			textReaderBuffer.append((char) (((tmpData[1] & 255) << 8) + (tmpData[0] & 255)));
		}
		return textReaderBuffer.toString();
	}

	/**
	 * Same case-insensitive search without the empty check; a null language throws
	 * NullPointerException.
	 */
	public int getItemIndex(String[] _languages, String language) {
		for (int i = 0; i < _languages.length; i++) {
			if (_languages[i].toLowerCase().equals(language.toLowerCase())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Little-endian read of noOfBytes bytes: bytes 0x34 0x12 with noOfBytes 2 give 0x1234, which
	 * is 4660.
	 */
	private int read(InputStream _inputStream, int noOfBytes) throws Exception {
		int _value = 0;

		for (int i = 0; i < noOfBytes; i++) {
			_value += ((_inputStream.read() & 0xFF) << 8 * i);
		}
		return _value;
	}

	/**
	 * Eight-byte counterpart of the read above, used for the per-language start offsets.
	 */
	private long read(InputStream _inputStream) throws Exception {
		long _value = 0;

		for (int i = 0; i < 8; i++) {
			_value += ((_inputStream.read() & 0xFF) << 8 * i);
		}
		return _value;
	}
}
