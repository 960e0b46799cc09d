import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
    Muestra un número durante un segundo.
*/
class LienzoMostrar
    extends Lienzo
{
    /**
        Número a mostrar
    */
    private String Numero;
    /**
        Logo
    */
    private Image Logo;
    /**
        Pantalla, para cambiar a la siguiente
    */
    private Display Pantalla;
    /**
        Pantalla a mostrar una vez pasado el segundo
    */
    private Displayable Siguiente;
    /**
        Objeto para contar un segundo
    */
    private Timer Terminador;
    /**
        Constructor del lienzo
        @param Pantalla Pantalla donde se cambia al siguiente lienzo
    */
    public LienzoMostrar(Display Pantalla)
    {
        this.Pantalla= Pantalla;

        try
        {
            // If loading fails, Logo stays null and the error is only printed.
            Logo = Image.createImage("/Segundero.png");
        }
        catch(Exception Error)
        {
            System.err.println("Error: "+Error);
        }
    }
    /**
        Número que se muestra
        @param NuevoNumero Número a mostrar
    */
    public void setNumero(String NuevoNumero)
    {
        Numero= NuevoNumero;
    }
    /**
        Indica qué pantalla se muestra después de este lienzo
        @param NuevaSiguiente Objeto a mostrar una vez pasado el segundo
    */
    public void setSiguiente(Displayable NuevaSiguiente)
    {
        Siguiente= NuevaSiguiente;
    }
    /**
        Pinta los gráficos en la pantalla
        @param G Pincel con el que se pinta la pantalla
    */
    public void paint(Graphics G)
    {
        int Centro;

        // Numero must be set through setNumero before the first paint.
        Centro= FuenteGrande.stringWidth(Numero);

        super.paint(G);
        // Altura-AlturaUtil+Margen equals AlturaCabecera+Margen, so the logo sits just below the
        // header band.
        G.drawImage(Logo, Margen,
            Altura-AlturaUtil+Margen, 0);
        G.setFont(FuenteGrande);
        G.drawString(Numero, (Anchura-Centro)/2, Avance+Margen+
            AlturaUtil/2, 0);
    }
    /**
        La pantalla se acaba de mostrar, cronometrar un
        segundo y después terminar la visualización.
    */
    protected void showNotify()
    {
        // A new Timer is created every time the screen is shown, so each showing gets its own
        // one-second countdown.
        Terminador= new Timer();
        Terminador.schedule(new Contador(this), 1000);
    }
    /**
        La pantalla se ha ocultado, dejar de cronometrar; al
        volver a mostrarse empieza otro segundo.
    */
    protected void hideNotify()
    {
        Terminador.cancel();
    }
    /**
        Termina este lienzo para mostrar uno nuevo.
    */
    private void Terminar()
    {
        // Cancelling ends the timer thread once its single task has run. Terminar runs on that
        // thread, not on the event thread.
        Terminador.cancel();
        // Siguiente must be set before the second runs out, or the display is given null.
        Pantalla.setCurrent(Siguiente);
    }

    /**
        Timer que termina la presentación del lienzo.
    */
    private static class Contador
        extends TimerTask
    {
        /**
            Lienzo que presenta el numero.
        */
        private final LienzoMostrar lienzoMostrar;
        /**
            Crea un contador para el lienzo indicado
            @param lienzo Lienzo donde se presenta el numero
        */
        private Contador(LienzoMostrar lienzo)
        {
            lienzoMostrar= lienzo;
        }
        /**
            Termina la presentación del lienzo.
        */
        @Override public void run()
        {
            // Runs once, 1000 ms after showNotify.
            lienzoMostrar.Terminar();
        }
    }
}
