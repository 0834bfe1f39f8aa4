/*
 * Renders text as a PDF417 barcode in a ZXing BitMatrix. encode checks the format and applies
 * hints to a PDF417 encoder, then generateMatrix builds the symbol, rotates it to match the
 * requested orientation and scales it by the largest whole factor that fits. buildMatrix copies
 * the result into a bit matrix with a blank margin on every side.
 */
package barcode.pdf417;

import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class PDF417Writer implements Writer {

  /**
   * default constructor
   */
  public PDF417Writer() {
  }

  /** Encodes with the default error correction level and margin (no hints). */
  @Override
  public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  /**
   * @param contents              The contents to encode in the barcode
   * @param format                The barcode format to generate
   * @param width                 The preferred width in pixels
   * @param height                The preferred height in pixels
   * @param hints                 Additional parameters to supply to the encoder
   */
  @Override
  public BitMatrix encode(String contents,
                                         com.google.zxing.BarcodeFormat format,
                                         int width, int height,
                                         Map<EncodeHintType,?> hints) throws WriterException {
    if (format != com.google.zxing.BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    // Defaults unless hints override them: error correction level 2 and a 30-cell margin.
    int errorCorrectionLevel = 2;
    int margin = 30;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // Hint values are read through toString, so a Boolean or the text "true" both work;
        // Compaction needs an enum constant name, MARGIN and ERROR_CORRECTION must parse as
        // integers, and the dimensions hint must be a Dimensions object.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions)hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(),
                dimensions.getMinCols(),
                dimensions.getMaxRows(),
                dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return generateMatrix(encoder, contents, errorCorrectionLevel,
            width, height, margin);
  }

  private static BitMatrix generateMatrix(PDF417 encoder,
                                          String contents,
                                          int errorCorrectionLevel,
                                          int width, int height,
                                          int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    // Unit-scale symbol with each row repeated 4 times vertically.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // Rotates when box and symbol orientations differ: a symbol 100 wide by 60 tall for a 200×400
    // box gives true XOR false, so it becomes 60 wide by 100 tall.
    if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
      originalScale = rotateMatrix(originalScale);
      rotated = true;
    }

    // Integer division takes the largest whole scale that fits: 60×100 in 200×400 gives scaleX 3,
    // scaleY 4, scale 3. A scale of 0 or 1 keeps the unit-size symbol.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    int scale = Math.min(scaleX, scaleY);
    
    if (scale > 1) {
      byte[][] scaledMatrix = 
        encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return buildMatrix(scaledMatrix, margin);
    }
    return buildMatrix(originalScale, margin);
  }
  
  private static BitMatrix buildMatrix(byte[][] originalScale, int margin) {
    // Symbol plus margin on each side: 300×120 cells with margin 30 gives 360×180.
    BitMatrix matrix = new BitMatrix(originalScale[0].length + 2 * margin, originalScale.length + 2 * margin);
    matrix.clear();
    // Source row 0 goes to the lowest non-margin row, so the symbol is flipped vertically while
    // copying; only cells equal to 1 are set.
    for (int row = 0, matrixY = matrix.getHeight() - margin - 1; row < originalScale.length; ++row, matrixY--) {
      byte[] originalMatrixRow = originalScale[row];
      for (int col = 0; col < originalScale[0].length; ++col) {
        if (originalMatrixRow[col] == 1) {
          matrix.set(col + margin, matrixY);
        }
      }
    }

    return matrix;
  }

  private static byte[][] rotateMatrix(byte[][] matrix) {
    // Quarter turn clockwise: cell (row, col) moves to (col, rows − 1 − row), so an R×C input
    // becomes C×R.
    byte[][] rotatedMatrix = new byte[matrix[0].length][matrix.length];
    for (int row = 0; row < matrix.length; ++row) {
      int invertedRow = matrix.length - row - 1;
      for (int col = 0; col < matrix[0].length; ++col) {
        rotatedMatrix[col][invertedRow] = matrix[row][col];
      }
    }
    return rotatedMatrix;
  }

}
