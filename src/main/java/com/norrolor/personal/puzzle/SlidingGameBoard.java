/*
 * Displays a 3×3 sliding-tile puzzle cut from an image and lets the user drag tiles into the empty
 * slot. setupTiles must run first, since it sets the grid and tile count that sliceBitmap, onDraw
 * and onTouchEvent read, and it lays the tiles out solved. shuffleTiles then scrambles them with
 * random legal moves and enables input. tiles is indexed by board position and holds each tile's
 * solved number in column, with null at emptyIndex. A touch selects a tile in line with the empty
 * slot, dragging sets a clamped offset that onDraw applies, and release either slides the line or
 * snaps it back, then checks for a win.
 */
package com.norrolor.personal.puzzle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class SlidingGameBoard extends View {
	

	/**
	 * Gates onTouchEvent: setupTiles and disableInput clear it and shuffleTiles sets it, so the
	 * board ignores touches until it has been scrambled.
	 */
	public boolean inputEnabled=false;
	
    /**
     * Grayscale copy of the cropped, scaled source, drawn faintly behind the tiles as a guide.
     */
    private Bitmap fullImage;
    /**
     * Tile images in row-major order of the solved board, so the tile whose column is n is drawn
     * with element n - 1.
     */
    private ArrayList<Bitmap> tileBitmaps;
    private Paint paint;
    private Context context;
    private Rect tileRect;
    private int gridSize;
    /**
     * Board position of the empty slot; slideTileTo moves it, and the entry of tiles at this
     * position is null.
     */
    private int emptyIndex;
    /**
     * Position of the tile being dragged, or -1 when there is none; shuffleTiles only moves tiles
     * while it is -1.
     */
    private int selectedIndex;
    
    private int tileCount;
    private TilePosition[] tiles;
    private TilePosition[] tileBackup;
	/**
	 * Drag distance applied to the tiles between the selected tile and the empty slot, clamped in
	 * onTouchEvent to at most one tile.
	 */
	private float offsetX;
	private float offsetY;
	/**
	 * Last pointer position seen, so each ACTION_MOVE adds only the change since the previous
	 * event.
	 */
	private float touchStartY;
	private float touchStartX;
	private OnGameDoneListener gameDoneListener;

	/**
	 * Sets the listener to notify the activity when the puzzle image is
	 * correctly solved
	 * 
	 * @param l
	 *            the listener to notify when the puzzle image is correctly
	 *            solved.
	 */
	public void setOnGameDoneListener(OnGameDoneListener l) {
		gameDoneListener = l;
	}
 

    /**
     * Both constructors keep the context for ImageLoader and share initView.
     */
    public SlidingGameBoard(Context context) {
        super(context);
        
        this.context=context;
        
        initView();
    }
    
    
    public SlidingGameBoard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        
        this.context=context;
        
        initView();
    }
    

	/**
	 * Creates the paint and the Rect that onDraw refills for every tile, so no rectangles are
	 * allocated while drawing.
	 */
	private void initView() {
		
		setFocusable(true);
		
		paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		tileRect=new Rect();
		
	}
	
	/**
	 * When both dimensions are exact, it shrinks them to the shorter side so the board is square;
	 * for example, 1080 by 1500 becomes 1080 by 1080. Other modes keep the sizes the spec gives.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (w > 0 && h > 0) {
            int s = (w <= h) ? w : h;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int resultWidth = widthMode == MeasureSpec.EXACTLY ? s : widthSize;
            int resultHeight = heightMode == MeasureSpec.EXACTLY ? s : heightSize;
            setMeasuredDimension(resultWidth, resultHeight);
        }
	}
	
	/**
	 * Slices a bundled resource at full scale; setupTiles must have run first so the tile count is
	 * known.
	 */
	public void setPuzzleImage(int imageResourceId)
	{
		sliceBitmap(100,BitmapFactory.decodeResource(getContext().getResources(), imageResourceId));
		
	}
	
	/**
	 * Loads the image at a file path through ImageLoader, sized to the longer side of the view,
	 * which is 0 before layout. It slices the image only when loading returned a bitmap.
	 */
	public void setPuzzleImage(String path){
		
		//get longest side of the view
		int desiredSize=getWidth()>getHeight()?getWidth():getHeight();
		
		ImageLoader imgLoader=new ImageLoader(context, desiredSize);
		Bitmap temp=imgLoader.loadImage(path);
		if (temp!=null) sliceBitmap(100, temp);
	}
	/**
	 * Resets the board to a solved 3×3 layout with input off. Positions 0 to 7 hold tiles numbered
	 * 1 to 8 in column, and position 8 is the empty slot.
	 */
	public final void setupTiles()
	{
		inputEnabled=false;
		selectedIndex=-1;
		gridSize=3;
		int currentNumber = 0;
		tileCount = this.gridSize*this.gridSize;
		tiles = new TilePosition[tileCount];
		tileBackup = new TilePosition[tileCount];
		emptyIndex = tileCount - 1;
		
		tiles[emptyIndex] = null;
		
		tileBackup[emptyIndex] = null;
		System.out.println("empty tile "+tiles[emptyIndex]);
		for (int i=0;i<tileCount-1;++i)
		{ 
			tiles[i] = new TilePosition();
			tiles[i].column = currentNumber + 1;
			tileBackup[i] = new TilePosition();
			tileBackup[i].column = currentNumber + 1;
			++currentNumber;
			
			System.out.println("value of "+i+" element is "+tiles[i].column);
		}
		
		
	}
	/**
	 * Scrambles the board with gridSize × 100 = 300 random attempts, each moving a neighbour of
	 * the empty slot into it. Because only legal moves are made, the result can always be reached
	 * from the solved layout and is therefore solvable.
	 */
	public final void shuffleTiles()
	{
		inputEnabled=true;
		Random rand = new Random();
		for (int i=0;i<gridSize * 100;++i)
		{
			// nextInt(5) yields 0 to 4; 4 matches no case, so some attempts do nothing, as do
			// moves blocked by an edge.
			int direction = rand.nextInt(5);

			if (selectedIndex < 0)
			{
				switch (direction)
				{
				case 0:
					int idx = emptyIndex + gridSize;
					if (idx < tileCount)
						slideTileTo(idx);
					break;
				case 1:
					int idy = emptyIndex - gridSize;
					if (idy >= 0)
						slideTileTo(idy);
					break;
				case 2:
					int idz = emptyIndex + 1;
					// Rejects the move when the empty slot is in the right column. With emptyIndex
					// 5, idz is 6 and 6 % 3 is 0, which would wrap to the next row.
					if ((idz % gridSize) != 0)
						slideTileTo(idz);
					break;
				case 3:
					int idw = emptyIndex - 1;
					// Moves left only when the empty slot is not in the left column, so it never
					// wraps to the previous row.
					if ((emptyIndex % gridSize) != 0)
						slideTileTo(idw);
					break;
				}
			}

		}
	}
	
	/**
	 * Stops onTouchEvent from acting and leaves the current layout on screen.
	 */
	public final void disableInput()
	{
		inputEnabled=false;
	}
	
    /**
     * Integer division of the view width, so a 1000 px wide view gives 333.0; the height is also
     * taken from the width, which keeps tiles square.
     */
    private float getTileWidth() { return getWidth() / gridSize; }
    private float getTileHeight() { return getWidth() / gridSize; }
    
    @SuppressLint("DrawAllocation")
	@Override
    protected void onDraw(Canvas canvas) 
    {
        
        
        // Nothing is drawn until setupTiles has set the grid size.
        if (gridSize == 0) return;
        float tileW = getTileWidth();
        float tileH = getTileHeight();
        
        // The faded full image fills the board area at alpha 50, so the target picture shows
        // through the empty slot.
        if (fullImage!=null){
        	tileRect.left = 0;
			tileRect.top= 0;
			tileRect.right=(int) (gridSize * tileW);
			tileRect.bottom=(int) ( gridSize * tileH);
			paint.setAlpha(50);
        canvas.drawBitmap(fullImage,null,tileRect, paint);
        paint.setAlpha(255);
        }
        
        for (int i=0;i<tileCount;++i)
        {
            int tx = i % gridSize ;
            int ty = i / gridSize ;
            float px = tx * tileW ;
            float py = ty * tileH;

            if (tiles[i] != null)
            {
                // During a drag, each tile on the line from the selected tile to the empty slot is
                // shifted by the drag offset. With the empty slot at 2 and the selection at 0, sx
                // is 0, ex is 2 and sy is 0, so the tiles in row 0, columns 0 to 2, move by
                // offsetX. The empty slot is skipped because its entry is null.
                if (selectedIndex != -1)
                {
                    int smallerIdx = Math.min(selectedIndex, emptyIndex);
                    int biggerIdx = Math.max(selectedIndex, emptyIndex);
                    int sx = smallerIdx % gridSize ;
                    int sy = smallerIdx / gridSize ;
                    int ex = biggerIdx % gridSize ;
                    int ey = biggerIdx / gridSize ;

                    if (ty >= sy && ty <= ey)
                        if (tx == sx) py += offsetY ;
                    if (tx >= sx && tx <= ex)
                        if (ty == sy) px += offsetX ;
                }

                paint.setColor(Color.TRANSPARENT);
                canvas.drawRect(px, py, px + tileW, py + tileH, paint);
                paint.setColor(0xff53537c);
               if(tileBitmaps!=null){
            	   if (tileBitmaps.size()>0) {
                   	tileRect.left=(int) px;
        			tileRect.top= (int) py;
        			tileRect.right=(int) (px + tileW);
        			tileRect.bottom=(int) ( py + tileH);
        			// Draws the tile's slice only when sliceBitmap produced enough images for its
        			// number.
        			if(tileBitmaps.size()>( tiles[i].column - 1))
            	   canvas.drawBitmap(tileBitmaps.get( tiles[i].column - 1),null,tileRect, paint);
                   	}
            	   
               }
                
                    paint.setTextSize(35);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    
                    float x2=px + tileW - 1;
                    float y2=py + tileH - 1;
                    // Four segments given as x1,y1,x2,y2 groups: the top, left, right and bottom
                    // edges of the tile, inset one pixel on the far sides.
                    float[] bodrderLines={px,py,x2,py,px,py,px,y2,x2,py,x2,y2,px,y2,x2,y2};
                    
                    paint.setColor(0xff1d4a67);
                    canvas.drawLines(bodrderLines, paint);
                    paint.setShadowLayer(0, 0, 0, 0);
                
            }
        }
    }
    
    /**
     * Redraws only the horizontal band of the empty slot's row, widened by one pixel above and
     * below.
     */
    private void invalidateEmptyRow() {
        int tileH = (int) getTileHeight();
        int y = emptyIndex / gridSize  * tileH;
        invalidate(0, y - 1, getRight(), y + tileH + 1);
    }

    /**
     * Redraws only the vertical band of the empty slot's column, with a one-pixel margin on each
     * side.
     */
    private void invalidateEmptyColumn() {
        int tileW = (int) getTileWidth();
        int x = emptyIndex % gridSize  * tileW;
        invalidate(x - 1, 0, x + tileW + 1, getBottom());
    }

    
    /**
     * Moves the empty slot to idx one step at a time along a shared row or column, so each tile
     * between them shifts one place toward the old empty slot. With the empty slot at 8 and idx 6,
     * it swaps 8 with 7 and then 7 with 6, leaving the empty slot at 6. When idx shares neither
     * row nor column, nothing changes.
     */
    private void slideTileTo(int idx)
    {
        if (idx / gridSize  == emptyIndex / gridSize )
        {
            if (emptyIndex < idx)
            {
                while (emptyIndex < idx)
                {
                    tiles = (TilePosition[]) ArrayUtils.swap(tiles, emptyIndex, emptyIndex + 1);
                    ++emptyIndex;
                }
            }
            else
            {
                while (emptyIndex > idx)
                {
                    tiles = (TilePosition[]) ArrayUtils.swap(tiles, emptyIndex, emptyIndex - 1);
                    --emptyIndex;
                }
            }
            invalidateEmptyRow();
        }
        else if (idx % gridSize == emptyIndex % gridSize)
        {
            if (emptyIndex < idx)
            {
                while (emptyIndex < idx)
                {
                    tiles = (TilePosition[]) ArrayUtils.swap(tiles, emptyIndex, emptyIndex + gridSize);
                    emptyIndex += gridSize;
                }
            }
            else
            {
                while (emptyIndex > idx)
                {
                    tiles = (TilePosition[]) ArrayUtils.swap(tiles, emptyIndex, emptyIndex - gridSize);
                    emptyIndex -= gridSize;
                }
            }
            invalidateEmptyColumn();
        }
    }
    
    /**
     * Returns the live board array rather than a copy, so changes made by the caller alter the
     * board.
     */
    public TilePosition[] getTiles(){
    	return tiles;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Touches are ignored until shuffleTiles has enabled input and setupTiles has set the
        // grid.
        if (!inputEnabled || gridSize == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                float tileW = getTileWidth();
                float tileH = getTileHeight();
                // Maps the touch to a grid cell and clamps it to the board. With 300 px tiles, a
                // touch at (450, 700) gives column 1, row 2 and position 7.
                int tx = (int) (x / tileW);
                int ty = (int) (y / tileH);
                if (tx >= gridSize ) tx = gridSize  - 1;
                else if (tx < 0) tx = 0;
                if (ty >= gridSize ) ty = gridSize  - 1;
                else if (ty < 0) ty = 0;
                int idx = ty * gridSize  + tx;
                // Only a tile that shares the empty slot's row or column, and is not the empty
                // slot itself, can be dragged; any other touch leaves selectedIndex at -1.
                boolean movable = ((idx / gridSize  == emptyIndex / gridSize ) || (idx % gridSize  == emptyIndex % gridSize ));
                movable = movable && (idx != emptyIndex);
                selectedIndex = movable ? idx : -1;
                touchStartX = x;
                touchStartY = y;
                offsetX = 0;
                offsetY = 0;
                // Returning true keeps the later MOVE and UP events of this gesture coming to this
                // view.
                return true;

            case MotionEvent.ACTION_UP:
                float x2 = event.getX();
                float y2 = event.getY();
                boolean slided = false;
                // A drag of more than half a tile commits the slide; shorter drags only redraw the
                // line so it snaps back into place.
                if (selectedIndex != -1 && (Math.abs(offsetX) > getTileWidth() / 2 || Math.abs(offsetY) > getTileHeight() / 2))
                {
                    slideTileTo(selectedIndex);
                    selectedIndex = -1;
                    slided = true;
                }
                else
                {
                    if (selectedIndex % gridSize  == emptyIndex % gridSize )
                    {
                        invalidateEmptyColumn();
                    }
                    else if (selectedIndex / gridSize  == emptyIndex / gridSize )
                    {
                        invalidateEmptyRow();
                    }
                    selectedIndex = -1;
                }
                
                if(slided){
                	System.out.println("inside chkWinstate");
                	boolean isGameWin=false;
                	
                	// A solved board is only checked for when the empty slot is at the first or
                	// last position.
                	if (tiles[0]==null || tiles[tiles.length-1]==null)
                    {
                		int i=0;
                		int startindex=0;int endIndex=0;
                		// With the empty slot first, endIndex is 8, so positions 1 to 7 are
                		// compared with numbers 2 to 8.
                		if(tiles[0]==null){
                			startindex=1;
                    		endIndex=tiles.length-1;
                		}
                		else if(tiles[tiles.length-1]==null){
                			// With the empty slot last, endIndex is 7, so the loop compares
                			// positions 0 to 6 with numbers 1 to 7.
                			endIndex=tiles.length-2;
                		}
                        
                		// isGameWin ends true only if each compared position matches; the first
                		// mismatch clears it and stops the loop.
                		for(i=startindex;i<endIndex;i++){
                        	System.out.println("inside loop chking k="+i);
                        	if (tiles[i].column!=i+1){
                        		System.out.println("inside else for element "+i+"1 value is "+tiles[i].column);
                        		isGameWin=false;
                        		break;
                        	}
                        	else {
                        		System.out.println("inside if for element "+i+"1 value is "+tiles[i].column);
                        		isGameWin=true;
                        	}
                        }
                		
                		
                        
                    }
                	if (isGameWin && gameDoneListener!=null){
                		gameDoneListener.onGameDone();
                	}
                	
                }
                
                return true;

            case MotionEvent.ACTION_MOVE:
                x2 = event.getX();
                y2 = event.getY();
                if (selectedIndex >= 0)
                {
                    int tileWInt = (int) getTileWidth();
                    int tileHInt = (int) getTileHeight();

                    // A shared column is checked before a shared row. A selected tile below the
                    // empty slot may only move up, so offsetY stays between minus one tile height
                    // and 0; a tile above it may only move down, between 0 and one tile height.
                    // With 300 px tiles, a 400 px upward drag stops at -300.
                    if (selectedIndex % gridSize  == emptyIndex % gridSize )
                    {
                        if (selectedIndex > emptyIndex)
                        {
                            offsetY += y2 - touchStartY;

                            if (offsetY > 0)
                                offsetY = 0;
                            else if (Math.abs(offsetY) > tileHInt)
                                offsetY = -tileHInt;
                            touchStartY = y2;
                        }
                        else
                        {
                            offsetY += y2 - touchStartY;
                            if (offsetY < 0)
                                offsetY = 0;
                            else if (offsetY > tileHInt)
                                offsetY = tileHInt;
                            touchStartY = y2;
                        }
                        invalidateEmptyColumn();
                    }
                    else if (selectedIndex / gridSize  == emptyIndex / gridSize )
                    {
                        if (selectedIndex > emptyIndex)
                        {
                            offsetX += x2 - touchStartX;
                            if (offsetX > 0)
                                offsetX = 0;
                            else if (Math.abs(offsetX) > tileWInt)
                                offsetX = -tileWInt;
                            touchStartX = x2;
                        }
                        else
                        {
                            offsetX += x2 - touchStartX;
                            if (offsetX < 0)
                                offsetX = 0;
                            else if (offsetX > tileWInt)
                                offsetX = tileWInt;
                            touchStartX = x2;
                        }
                        invalidateEmptyRow();
                    }
                }
                return true;
        }
        // Other actions are not handled.
        return false;
    }

	/**
	 * Crops the top-left square of src, whose side is the shorter edge, and scales it to the
	 * shorter screen side times scaleFactor percent. It stores a grayscale copy as fullImage and
	 * cuts the scaled image into a square grid of tiles. tileCount must already be set: with 0,
	 * maxPieces is 0 and the piece-size division throws ArithmeticException. The context must be
	 * an Activity for the display cast.
	 */
	private void sliceBitmap(int scaleFactor, Bitmap src) {
		
		// Loops only to retry after OutOfMemoryError; a successful pass and one whose scale has
		// run out both reach the break at the end.
		while (src!=null) {
			
			
			try {
				int pieces = tileCount;
			
				tileBitmaps=new ArrayList<Bitmap>(pieces);
				Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
		        display.getMetrics(outMetrics);
		        //get shortest side of screen
		        int tempSize=outMetrics.heightPixels;
		        if (tempSize>outMetrics.widthPixels) tempSize=outMetrics.widthPixels;
				
				Bitmap square;
				if(src.getWidth()>src.getHeight()){
					square=Bitmap.createBitmap(src, 0, 0, src.getHeight(), src.getHeight());
				}
				else {
					square=Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getWidth());
				}
				
				
				// On a 1080 by 1920 screen at scale 100 this is 1080 px square; after one retry at
				// 90 it is 972 px.
				Bitmap scaled = Bitmap.createScaledBitmap(square, tempSize  * scaleFactor / 100, tempSize * scaleFactor / 100, true);
				int desiredHeight=scaled.getHeight();
				
				// Saturation 0 turns the scaled image gray as it is drawn into this RGB_565 copy.
				Bitmap out=Bitmap.createBitmap(scaled.getWidth(), desiredHeight, Bitmap.Config.RGB_565);
				
				 Canvas canvas = new Canvas(out);
			        Paint paint = new Paint();
			        ColorMatrix colorMatrix = new ColorMatrix();
			        colorMatrix.setSaturation(0);

			        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
			        paint.setColorFilter(colorMatrixFilter);
			        canvas.drawBitmap(scaled, 0, 0, paint);
			        fullImage=out;
	
				int pieceHeight,pieceWidth;
				
				// Grid side from the tile count: 9 tiles give 3, so a 1080 px image yields 360 px
				// pieces.
				int maxPieces = (int) Math.sqrt(pieces);
				
				pieceHeight = scaled.getHeight() /  maxPieces;
				pieceWidth = scaled.getWidth() /  maxPieces;
				
				// Takes the smaller of the two piece sizes so that each piece is square.
				if(pieceHeight>(pieceWidth)){
					 pieceHeight=pieceWidth;
				}
				else 
				{
					 pieceWidth=pieceHeight;
				}
				int xCoord = 0;
				int yCoord = 0;

				int i=0;
				for (int irow = 0; irow <  maxPieces; irow++) {
					xCoord =0 ;
					for (int icol = 0; icol <maxPieces; icol++) {
						
						// Index i runs row by row, so the slice for solved number n lands at n -
						// 1.
						tileBitmaps.add(i,Bitmap.createBitmap( scaled, xCoord, yCoord,pieceWidth, pieceHeight));
						
						xCoord += pieceWidth;
						
						
						i++;
					}
					yCoord += pieceHeight;
				}
			}
			
			catch (OutOfMemoryError e) {
				e.printStackTrace();
				// retry at a smaller scale
				System.gc();
				// Each retry lowers the scale by 10 percent; once it reaches 0, no further attempt
				// is made.
				scaleFactor = scaleFactor - 10;
				if (scaleFactor > 0) {
					continue;
				}
			}
			break;
		}
		
	}

}
