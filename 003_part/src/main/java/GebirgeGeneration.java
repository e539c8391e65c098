/*
 * Adapts Generation to the mountain search. Each individual's genes are read as a point on a
 * Gebirge, that point's height is its fitness, and paintAll marks every individual as a red dot.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class GebirgeGeneration extends Generation {
	
	Gebirge gebirge;
	
	public GebirgeGeneration(int groesse, Gebirge pGebirge){
		super(groesse, 16);
		
		gebirge = pGebirge;
	}
	
	public GebirgeGeneration(int groesse){
		super(groesse, 16);
		
		gebirge = new Gebirge();
	}
	
	// genes 0-7 encode x, genes 8-15 encode y (binary, most significant bit first)
	private Point individuumToPoint(Individuum i){
		   int x = 0;
		   // Each step shifts left and appends the next gene; genes 1,0,0,0,0,0,0,1 give x = 129.
		   for(int j=0; j<8; j++){
		     x *= 2;
		     x += i.getGencode(j);
		   }
		   int y = 0;
		   for(int j=8; j<16; j++){
		     y *= 2;
		     y += i.getGencode(j);
		   }
		 return new Point(x, y);
	}
	
	public void paintAll(Graphics g){
		 g.setColor(Color.red);
		 
		 for(int i=0; i<getGroesse(); i++){
		   Point p = individuumToPoint(getIndividuum(i));
		   g.fillOval(
		       (int) p.getX() - 3,
		       (int) p.getY() - 3,
		       7,
		       7
		   );
		 }  
	 }
	
	@Override
	public int fitness(Individuum individuum){
		Point p = individuumToPoint(individuum);
		 
		 // gibHoehe indexes the grid directly; eight 0/1 genes per axis keep each coordinate
		 // within 0..255.
		 return gebirge.gibHoehe((int) p.getX(), (int) p.getY());
	}
}
