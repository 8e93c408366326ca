/*
 * Reads packed little-endian integer tables from a stream and returns just one of the arrays
 * stored in it. Both readers take a header made of a 3-byte array count and a 1-byte element
 * width, then the sizes, then all elements back to back. Elements before the wanted array are read
 * and dropped, and the stream is closed when the wanted array is returned. read fills a shared
 * static buffer, byteToint decodes it, and readSignedInt applies the sign rule for each width.
 */
package com.garlevel.zombivsbaseball.level;

import java.io.DataInputStream;
import java.io.InputStream;

 public class ArrayUtil {
        /**
         * One buffer per width, reused by every read call of that width; each call overwrites the
         * previous bytes.
         */
        private static  byte[] oneByte = new byte[1];
        private static  byte[] twoBytes = new byte[2];
        private static byte[] threeBytes = new byte[3];
        private static byte[] fourBytes = new byte[4];
        
        /**
         * After the count and width come count 2-byte lengths, then the elements in order. With
         * lengths 3 and 2 at width 1, levelNumber 1 skips 3 bytes and returns the next 2 values. A
         * levelNumber outside 0 to count-1 throws ArrayIndexOutOfBoundsException at
         * limit[levelNumber].
         */
        public static int[] readTwoDimentionArray(InputStream is, int levelNumber) throws Exception {
			// get total numbers of array;
			int totalArray = readSignedInt(is, 3);
			int dataTypeSize = readSignedInt(is, 1);
			
			int[] limit = new int[totalArray];
			for (int i = 0; i < totalArray; i++) {
				limit[i] = readSignedInt(is, 2);
			}			

			int[] data = new int[limit[levelNumber]];
			for (int i = 0; i < totalArray; i++) {
				for (int k = 0; k < limit[i]; k++) {
					if (i == levelNumber) {
						data[k] = readSignedInt(is, dataTypeSize);
					} else {
						read(is, dataTypeSize);
					}
				}
				// Returns as soon as the wanted array is complete, so later arrays are never read.
				if (i == levelNumber) {					
					is.close();
					return data;
				}
			}
			is.close();
			return null;			
		}
        
        

		/**
		 * One level deeper: after the count and width come each world's row count, then every
		 * world's row lengths, then the elements world by world and row by row. With row counts 2
		 * and 1 and lengths 4, 1 and 3, world 1 is one row of 3 read after 5 skipped elements.
		 */
		public static int[][] readThreeDimentionArray(InputStream is, int worldNumber)
				throws Exception {


			// get total numbers of array;
			int totalArray = readSignedInt(is, 3);
			int dataTypeSize = readSignedInt(is, 1);


			int[][] limit = new int[totalArray][];
		
			for (int i = 0; i < totalArray; i++) {
				limit[i] = new int[readSignedInt(is, 2)];
			}

			for (int i = 0; i < totalArray; i++) {
				for (int m = 0; m < limit[i].length; m++) {
					limit[i][m] = readSignedInt(is, 2);
				}
			}
			
			int[][] data = new int[limit[worldNumber].length][];

			for (int m = 0; m < limit[worldNumber].length; m++) {
				data[m] = new int[limit[worldNumber][m]];
			}
			for (int i = 0; i < totalArray; i++) {
				for (int m = 0; m < limit[i].length; m++) {

					for (int k = 0; k < limit[i][m]; k++) {
						if (i == worldNumber) {
							data[m][k] = readSignedInt(is, dataTypeSize);
						} else {
							read(is, dataTypeSize);
						}
					}
				}
				if (i == worldNumber) {
						is.close();
					return data;
				}
			}
			
			
			is.close();
			return null;

		}
       
		
        
       
     
 
        /**
         * Sign-magnitude with the top bit as sign. One byte 0x85 gives -5, and two bytes 0x05,0x80
         * give -5. For 3 bytes byteToint already gives the signed value. For 4 bytes, bit 23 is the
         * sign and the bits above it are dropped.
         */
        public static int readSignedInt(InputStream is, int numberOfBytes)
                        throws Exception {
                int mask = 0;
                int number = read(is, numberOfBytes);
                switch (numberOfBytes) {
                case 1:
                        mask = number & 0x80;
                        number = number & 0x7F;
                        break;
                case 2:
                        mask = number & 0x8000;
                        number = number & 0x7FFF;
                        break;
                case 3:
                        break;
                case 4:
                        mask = number & 0x800000;
                        number = number & 0x7FFFFF;
                        break;
                }
                if (mask > 0) {
                        return -number;
                } else {
                        return number;
                }
        }

        public static int read(InputStream is, int numberOfBytes)
                        throws Exception {
                byte b[];
                b = oneByte;
                switch (numberOfBytes) {
                case 2:
                        b = twoBytes;
                        break;
                case 3:
                        b = threeBytes;
                        break;
                case 4:
                        b = fourBytes;
                        break;
                }
                // readFully blocks until the buffer is full and throws EOFException if the stream
                // ends first, unlike a plain read that may return fewer bytes. Widths other than
                // 2, 3 or 4 read one byte.
                new DataInputStream(is).readFully(b);
                return byteToint(b, numberOfBytes);
        }

        /**
         * Little-endian: bytes 0x34, 0x12 give 0x1234, which is 4660. Width 3 keeps two value
         * bytes and treats a third byte equal to 1 as a minus sign, so 05 00 01 gives -5, and any
         * other third byte leaves the value positive. Widths outside 1 to 4 give 0.
         */
        public static int byteToint(byte[] b, int numberOfBytes) {
                int number = 0;
                switch (numberOfBytes) {
                case 1:
                        number = (b[0] & 0xFF);
                        break;
                case 2:
                        number = (b[0] & 0xFF) + ((b[1] & 0xFF) << 8);
                        break;
                case 3:
                        number = (b[0] & 0xFF) + ((b[1] & 0xFF) << 8);
                        if (b[2] == 1) {
                                number = number * -1;
                        }
                        break;
                case 4:
                        number = (b[0] & 0xFF) + ((b[1] & 0xFF) << 8)
                                        + ((b[2] & 0xFF) << 16) + ((b[3] & 0xFF) << 24);
                        break;
                }
                return number;
        }

        

        

        
}
