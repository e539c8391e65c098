/*
 * Builds a random 256 by 256 height map from twenty overlapping cone-shaped hills. The map is kept
 * both as an int grid, read through gibHoehe, and as a grey image. paint draws the image and, once
 * zeigeOptimum has run, a green marker labelled with the peak height.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class Gebirge {
	
	private BufferedImage bild;
	private int[][] hoehe;
	private Point optimum;
	
	public Gebirge(){
		optimum = null;
		
		bild = new BufferedImage(256,256,BufferedImage.TYPE_INT_RGB);
		hoehe = new int[256][256];
		
		for(int k=0; k<20; k++){
			
			int px = (int) (Math.random()*256);
			int py = (int) (Math.random()*256);
			
			int r = (int) (Math.random()*50 + 50);
			
			for(int x=px-r; x<px+r; x++){
				for(int y=py-r; y<py+r; y++){
					if(x >= 0 && x <= 255 && y >= 0 && y <= 255){
						if(Math.sqrt(Math.pow(1.0*px - x, 2) + Math.pow(1.0*py - y, 2)) < r){
							// Height falls linearly from 50 at the centre to 0 at radius r; for r
							// = 60 and distance 30, h = 30/60*50 = 25.
							int h = (int) ((r - Math.sqrt(Math.pow(1.0*px - x, 2) + Math.pow(1.0*py - y, 2)))/r*50);
							
							// Summed heights are capped at 255 because Color only accepts channel
							// values up to 255.
							if(hoehe[x][y] + h < 256)
								hoehe[x][y] += h;
							else
								hoehe[x][y] = 255;
						}
					}
				}
			}
		}
		
		for(int x=0; x<256; x++){
			for(int y=0; y<256; y++){
				Color c =  new Color(hoehe[x][y],hoehe[x][y],hoehe[x][y]);
				bild.setRGB(x,y,c.getRGB());
			}
		}
	}	
	
	public void zeigeOptimum() {
		optimum = new Point(0,0);
		// The strict > keeps the earliest of equal peaks, scanning x in the outer loop and y in
		// the inner loop.
		for(int x=0; x<256; x++)
			for(int y=0; y<256; y++)
				if(hoehe[x][y] > hoehe[(int)optimum.getX()][(int)optimum.getY()])
					optimum.setLocation(x, y);		
	}
	
	public int gibHoehe(int x, int y){
		return hoehe[x][y];
	}

	public void paint(Graphics g){
		g.drawImage(bild, 0, 0, null);
		
		if(optimum != null){
			g.setColor(Color.green);
			g.fillOval(
					(int) optimum.getX() - 3,
					(int) optimum.getY() - 3,
					7,
					7);
			
			g.drawString("" + hoehe[(int) optimum.getX()][(int) optimum.getY()], (int) optimum.getX(), (int) optimum.getY());	
		 }
	} 
}
